/*
 * Wires QianMingActivity's title bar, signature pad and two text buttons from a source view into
 * the activity's fields, and later empties them. The constructor must run before those fields are
 * read, and unbind may be called only once, after which the binding holds no target.
 */
package com.example.hz.getmoney.IndexFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hz.getmoney.R;
import com.example.hz.getmoney.Views.SignatureView;
import com.example.hz.getmoney.Views.TitleView;

/**
 * Binds QianMingActivity's fields to views found under a source view. Its click listeners are set
 * by the activity itself.
 */
public class QianMingActivity_ViewBinding<T extends QianMingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QianMingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // name only labels that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mSignatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'mSignatureView'", SignatureView.class);
    target.mChonghui = Utils.findRequiredViewAsType(source, R.id.chonghui, "field 'mChonghui'", TextView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mSignatureView = null;
    target.mChonghui = null;
    target.mCommit = null;

    this.target = null;
  }
}
