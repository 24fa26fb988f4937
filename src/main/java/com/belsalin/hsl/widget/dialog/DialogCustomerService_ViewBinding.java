/*
 * Butter Knife binding for DialogCustomerService: the constructor looks up the three text views
 * and the two dialog buttons in source, stores the texts into the dialog's fields and gives the
 * contact text and both buttons a listener that calls target.OnClick. unbind undoes all of it, and
 * only once.
 */
package com.belsalin.hsl.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belsalin.hsl.R;

/**
 * Binds the customer service dialog's three texts; the phone and both buttons go to its OnClick.
 */
public class DialogCustomerService_ViewBinding<T extends DialogCustomerService> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  protected T target;

  private View view2131493290;

  private View view2131493291;

  private View view2131493292;

  public DialogCustomerService_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookup: if the layout lacks this id the binding fails here, with the quoted text
    // naming the field and method in the error.
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'OnClick'");
    target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    view2131493290 = view;
    // All three listeners call the same OnClick with the tapped view, so OnClick must tell them
    // apart by its id; the debouncing base ignores clicks that follow a taken one in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_addQun = finder.findRequiredViewAsType(source, R.id.tv_addQun, "field 'tv_addQun'", TextView.class);
    target.tv_cust_name = finder.findRequiredViewAsType(source, R.id.tv_cust_name, "field 'tv_cust_name'", TextView.class);
    // The buttons are bound only for clicks, so the dialog gets no fields for them.
    view = finder.findRequiredView(source, R.id.dialog_select_btn_left, "method 'OnClick'");
    view2131493291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_select_btn_right, "method 'OnClick'");
    view2131493292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_contact = null;
    target.tv_addQun = null;
    target.tv_cust_name = null;

    // Listeners are removed so the views no longer reach the dialog through them, before target is
    // cleared.
    view2131493290.setOnClickListener(null);
    view2131493290 = null;
    view2131493291.setOnClickListener(null);
    view2131493291 = null;
    view2131493292.setOnClickListener(null);
    view2131493292 = null;

    this.target = null;
  }
}
