/*
 * Binds NewArticleActivity's grid and text field by id once the base binding has run, and clears
 * them again on unbind.
 */
package com.belsalin.hsl.view.friendscircle.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.internal.Finder;

import com.belsalin.hsl.R;
import com.belsalin.hsl.code.base.view.activity.BaseActivity_ViewBinding;

public class NewArticleActivity_ViewBinding<T extends NewArticleActivity> extends BaseActivity_ViewBinding<T> {
  public NewArticleActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A missing view or one of another type makes the lookup throw, naming the field in the
    // message.
    target.rv_addpic_addfs = finder.findRequiredViewAsType(source, R.id.rv_addpic_addfs, "field 'rv_addpic_addfs'", RecyclerView.class);
    target.tv_detail_newarticle = finder.findRequiredViewAsType(source, R.id.tv_detail_newarticle, "field 'tv_detail_newarticle'", EditText.class);
  }

  @Override public void unbind() {
    T target = this.target;

    // The base views are released first, then this subclass's two fields are set to null.
    super.unbind();

    target.rv_addpic_addfs = null;
    target.tv_detail_newarticle = null;
  }
}
