package com.belsalin.hsl.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.belsalin.hsl.R;

/**
 * Shows the QR code that downloads the app's newest version.
 */
public class DialogQR extends Dialog {

    public DialogQR(Context context) {
        super(context, R.style.Dialog_select);
        setContentView(R.layout.dialog_qr);
    }
}
