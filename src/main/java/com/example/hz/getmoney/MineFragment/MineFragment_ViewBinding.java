/*
 * Connects a MineFragment to the views inside its layout root. The constructor looks up each
 * required view by id, casts it to the declared widget type and stores it in the fragment's
 * fields. For the clickable rows it also installs a listener that forwards each click to the
 * fragment's single onViewClicked(View) handler. Those clickable views are also kept in private
 * fields here, so that unbind() can later detach their listeners. unbind() is meant to run once,
 * when the views are no longer needed: it nulls the fragment's view fields, removes the listeners
 * and clears target, and a second call throws IllegalStateException.
 */
package com.example.hz.getmoney.MineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hz.getmoney.R;
import com.example.hz.getmoney.Views.CircularImage;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It becomes null after unbind(), and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these nine private View fields keeps one clickable view found in the constructor. They
   * exist only so that unbind() can reach the view again to clear its click listener; the fragment
   * never sees them.
   */
  private View view2131296675;

  private View view2131296387;

  private View view2131296538;

  private View view2131296290;

  private View view2131296837;

  private View view2131296262;

  private View view2131296267;

  private View view2131296268;

  private View view2131296263;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views the
    // fragment only reads or updates and never receives clicks from.
    target.mMineHeadimg = Utils.findRequiredViewAsType(source, R.id.mine_headimg, "field 'mMineHeadimg'", CircularImage.class);
    target.mMineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mMineName'", TextView.class);
    target.mMineGrade = Utils.findRequiredViewAsType(source, R.id.mine_grade, "field 'mMineGrade'", ImageView.class);
    target.mDaiye = Utils.findRequiredViewAsType(source, R.id.daiye, "field 'mDaiye'", TextView.class);
    target.mMinePhone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'mMinePhone'", TextView.class);
    target.mSignIn = Utils.findRequiredViewAsType(source, R.id.sign_in, "field 'mSignIn'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View. That one
    // reference is then cast for the field, saved for unbind() and given a listener. The
    // description names both uses, so a failed lookup reports the field and the handler together.
    view = Utils.findRequiredView(source, R.id.mine_people, "field 'mMinePeople' and method 'onViewClicked'");
    target.mMinePeople = Utils.castView(view, R.id.mine_people, "field 'mMinePeople'", LinearLayout.class);
    view2131296675 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a quick
    // double tap on a row reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable rows call this same handler, so onViewClicked has to tell them apart
        // by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'mCall' and method 'onViewClicked'");
    target.mCall = Utils.castView(view, R.id.call, "field 'mCall'", LinearLayout.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hezuo, "field 'mHezuo' and method 'onViewClicked'");
    target.mHezuo = Utils.castView(view, R.id.hezuo, "field 'mHezuo'", LinearLayout.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "field 'mAboutUs' and method 'onViewClicked'");
    target.mAboutUs = Utils.castView(view, R.id.aboutUs, "field 'mAboutUs'", LinearLayout.class);
    view2131296290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set, "field 'mSet' and method 'onViewClicked'");
    target.mSet = Utils.castView(view, R.id.set, "field 'mSet'", LinearLayout.class);
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mMsgLin and mNoLogin are bound as fields only and get no listener, so taps on them never
    // reach onViewClicked.
    target.mMsgLin = Utils.findRequiredViewAsType(source, R.id.msg_lin, "field 'mMsgLin'", LinearLayout.class);
    target.mNoLogin = Utils.findRequiredViewAsType(source, R.id.noLogin, "field 'mNoLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.DFshenpi_lin, "field 'mDFshenpiLin' and method 'onViewClicked'");
    target.mDFshenpiLin = Utils.castView(view, R.id.DFshenpi_lin, "field 'mDFshenpiLin'", LinearLayout.class);
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.GZshenpi_lin, "field 'mGZshenpiLin' and method 'onViewClicked'");
    target.mGZshenpiLin = Utils.castView(view, R.id.GZshenpi_lin, "field 'mGZshenpiLin'", LinearLayout.class);
    view2131296267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count labels and the rows that contain them are bound separately. Only some of these
    // rows are clickable: fanfei_lin and daili_lin get no listener here.
    target.mFanfeiCount = Utils.findRequiredViewAsType(source, R.id.fanfei_count, "field 'mFanfeiCount'", TextView.class);
    target.mFanfeiLin = Utils.findRequiredViewAsType(source, R.id.fanfei_lin, "field 'mFanfeiLin'", LinearLayout.class);
    target.mGZshenpiCountOld = Utils.findRequiredViewAsType(source, R.id.GZshenpi_count_old, "field 'mGZshenpiCountOld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.GZshenpi_lin_old, "field 'mGZshenpiLinOld' and method 'onViewClicked'");
    target.mGZshenpiLinOld = Utils.castView(view, R.id.GZshenpi_lin_old, "field 'mGZshenpiLinOld'", LinearLayout.class);
    view2131296268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDFshenpiCountJiu = Utils.findRequiredViewAsType(source, R.id.DFshenpi_count_jiu, "field 'mDFshenpiCountJiu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.DFshenpi_lin_old, "field 'mDFshenpiLinOld' and method 'onViewClicked'");
    target.mDFshenpiLinOld = Utils.castView(view, R.id.DFshenpi_lin_old, "field 'mDFshenpiLinOld'", LinearLayout.class);
    view2131296263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDailiCount = Utils.findRequiredViewAsType(source, R.id.daili_count, "field 'mDailiCount'", TextView.class);
    target.mDailiLin = Utils.findRequiredViewAsType(source, R.id.daili_lin, "field 'mDailiLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first means a second unbind() fails here with a clear message,
    // before any field access.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMineHeadimg = null;
    target.mMineName = null;
    target.mMineGrade = null;
    target.mDaiye = null;
    target.mMinePhone = null;
    target.mSignIn = null;
    target.mMinePeople = null;
    target.mCall = null;
    target.mHezuo = null;
    target.mAboutUs = null;
    target.mSet = null;
    target.mMsgLin = null;
    target.mNoLogin = null;
    target.mDFshenpiLin = null;
    target.mGZshenpiLin = null;
    target.mFanfeiCount = null;
    target.mFanfeiLin = null;
    target.mGZshenpiCountOld = null;
    target.mGZshenpiLinOld = null;
    target.mDFshenpiCountJiu = null;
    target.mDFshenpiLinOld = null;
    target.mDailiCount = null;
    target.mDailiLin = null;

    // Removing the listener breaks the link from the view back to the fragment, which the
    // anonymous listener holds through target. Later clicks on a view that is still alive then do
    // nothing.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296290.setOnClickListener(null);
    view2131296290 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296267.setOnClickListener(null);
    view2131296267 = null;
    view2131296268.setOnClickListener(null);
    view2131296268 = null;
    view2131296263.setOnClickListener(null);
    view2131296263 = null;

    // Clearing target marks this binding as used up; the next unbind() call hits the check above.
    this.target = null;
  }
}
