/*
 * Rules keep the order in which they are added, one EditHelperData per field; a field added twice
 * gets two rules.
 */
package com.belsalin.hsl.utils.other;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the inputs of a form with the pattern each must match and the message shown when not.
 */
public class EditHelper {

    private final Activity activity;
    private final List<EditHelperData> editHelperDatas = new ArrayList<>();

    public EditHelper(Activity activity) {
        this.activity = activity;
    }

    public void addEditHelperData(EditHelperData editHelperData) {
        editHelperDatas.add(editHelperData);
    }

    public static class EditHelperData {
        private final EditText editText;
        private final String regex;
        private final int msgRes;

        /**
         * Stores the field, the pattern string and the message resource as given. The pattern is
         * not compiled or checked here, and Validators builds such strings.
         */
        public EditHelperData(EditText editText, String regex, int msgRes) {
            this.editText = editText;
            this.regex = regex;
            this.msgRes = msgRes;
        }
    }
}
