/*
 * Binds a SetActivity to its layout. The constructor finds each required view by id, stores the
 * ones the activity declares as fields, and gives each clickable one a listener that calls the
 * activity's onViewClicked(View). Three click targets (deal_text2, deal_text, set_zhuxiao) have no
 * field on the activity, so they are held only here. unbind() undoes the constructor once: it
 * nulls the nine activity fields, removes the ten listeners and clears target. A second call
 * throws IllegalStateException.
 */
package com.example.hz.getmoney.MineFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hz.getmoney.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind(), and that null is the signal the guard in
   * unbind() checks.
   */
  protected T target;

  /**
   * Each of these ten private View fields holds one view that got a click listener in the
   * constructor. They are kept only so unbind() can detach that listener.
   */
  private View view2131296282;

  private View view2131296283;

  private View view2131296850;

  private View view2131296851;

  private View view2131296281;

  private View view2131296284;

  private View view2131296796;

  private View view2131296441;

  private View view2131296440;

  private View view2131296838;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable row with a field is found once, cast for the field, saved for unbind() and
    // given a listener that forwards to the single onViewClicked. The handler then separates the
    // rows by view id.
    view = Utils.findRequiredView(source, R.id.Set_number, "field 'mSetNumber' and method 'onViewClicked'");
    target.mSetNumber = Utils.castView(view, R.id.Set_number, "field 'mSetNumber'", LinearLayout.class);
    view2131296282 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so one tap on a row that opens a
    // dialog or a new screen is delivered only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Set_tiaokuan, "field 'mSetTiaokuan' and method 'onViewClicked'");
    target.mSetTiaokuan = Utils.castView(view, R.id.Set_tiaokuan, "field 'mSetTiaokuan'", LinearLayout.class);
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_geren, "field 'mSetGeren' and method 'onViewClicked'");
    target.mSetGeren = Utils.castView(view, R.id.show_geren, "field 'mSetGeren'", LinearLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_sanfang, "field 'mSetSanfang' and method 'onViewClicked'");
    target.mSetSanfang = Utils.castView(view, R.id.show_sanfang, "field 'mSetSanfang'", LinearLayout.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Set_huancun, "field 'mSetHuancun' and method 'onViewClicked'");
    target.mSetHuancun = Utils.castView(view, R.id.Set_huancun, "field 'mSetHuancun'", LinearLayout.class);
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Set_version, "field 'mSetVersion' and method 'onViewClicked'");
    target.mSetVersion = Utils.castView(view, R.id.Set_version, "field 'mSetVersion'", LinearLayout.class);
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // quit_user is cast to TextView rather than LinearLayout, matching its declared field type; a
    // different widget class in the layout would make this cast fail.
    view = Utils.findRequiredView(source, R.id.quit_user, "field 'mQuitUser' and method 'onViewClicked'");
    target.mQuitUser = Utils.castView(view, R.id.quit_user, "field 'mQuitUser'", TextView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Version and huancun are only written to by the activity, so they are bound as fields without
    // listeners.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.Version, "field 'mVersion'", TextView.class);
    target.mHuancun = Utils.findRequiredViewAsType(source, R.id.huancun, "field 'mHuancun'", TextView.class);
    // These three views are found only to receive clicks. The description names just the method,
    // and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.deal_text2, "method 'onViewClicked'");
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_text, "method 'onViewClicked'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_zhuxiao, "method 'onViewClicked'");
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Steps run in this order: fields are nulled, then listeners are removed, then target is
    // cleared. After this returns, any activity code that touches these fields would dereference
    // null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSetNumber = null;
    target.mSetTiaokuan = null;
    target.mSetGeren = null;
    target.mSetSanfang = null;
    target.mSetHuancun = null;
    target.mSetVersion = null;
    target.mQuitUser = null;
    target.mVersion = null;
    target.mHuancun = null;

    // Removing each listener drops the view's link back to the activity through target, and clicks
    // that still arrive do nothing.
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;

    // Clearing target last makes any further unbind() call fail at the guard above.
    this.target = null;
  }
}
