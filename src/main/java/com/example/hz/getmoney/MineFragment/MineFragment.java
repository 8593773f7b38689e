/*
 * Inflates the Mine tab, binds its views with ButterKnife and refreshes them from the shared User
 * singleton on every resume, so a sign-out done on another screen shows on return. Clicks on the
 * listed entries arrive in one handler, and only the settings entry acts. The view fields are
 * valid from onCreateView until onDestroyView releases them through the saved Unbinder.
 */
package com.example.hz.getmoney.MineFragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.hz.getmoney.R;
import com.example.hz.getmoney.Views.CircularImage;
import com.example.hz.getmoney.api.User;

/** The "Mine" tab: the signed-in account's phone, or the not-signed-in label, and the entries. */
public class MineFragment extends Fragment {

    /**
     * Each view field is filled by ButterKnife.bind from the view with the annotated id and set
     * back to null by unbind.
     */
    @BindView(R.id.mine_headimg)
    CircularImage mMineHeadimg;
    @BindView(R.id.mine_name)
    TextView mMineName;
    @BindView(R.id.mine_grade)
    ImageView mMineGrade;
    @BindView(R.id.daiye)
    TextView mDaiye;
    @BindView(R.id.mine_phone)
    TextView mMinePhone;
    @BindView(R.id.sign_in)
    ImageView mSignIn;
    @BindView(R.id.mine_people)
    LinearLayout mMinePeople;
    @BindView(R.id.call)
    LinearLayout mCall;
    @BindView(R.id.hezuo)
    LinearLayout mHezuo;
    @BindView(R.id.aboutUs)
    LinearLayout mAboutUs;
    @BindView(R.id.set)
    LinearLayout mSet;
    @BindView(R.id.msg_lin)
    LinearLayout mMsgLin;
    @BindView(R.id.noLogin)
    TextView mNoLogin;
    @BindView(R.id.DFshenpi_lin)
    LinearLayout mDFshenpiLin;
    @BindView(R.id.GZshenpi_lin)
    LinearLayout mGZshenpiLin;
    @BindView(R.id.fanfei_count)
    TextView mFanfeiCount;
    @BindView(R.id.fanfei_lin)
    LinearLayout mFanfeiLin;
    @BindView(R.id.GZshenpi_count_old)
    TextView mGZshenpiCountOld;
    @BindView(R.id.GZshenpi_lin_old)
    LinearLayout mGZshenpiLinOld;
    @BindView(R.id.DFshenpi_count_jiu)
    TextView mDFshenpiCountJiu;
    @BindView(R.id.DFshenpi_lin_old)
    LinearLayout mDFshenpiLinOld;
    @BindView(R.id.daili_count)
    TextView mDailiCount;
    @BindView(R.id.daili_lin)
    LinearLayout mDailiLin;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // The Unbinder is kept so onDestroyView can release these same bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Signed-in state rests on userId alone: a null userId hides the message row and shows the
        // not-signed-in label, whatever phone holds.
        boolean signedIn = User.getInstance().userId != null;
        mMsgLin.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        mNoLogin.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        mMinePhone.setText(User.getInstance().phone);
    }

    /**
     * Clicks on all nine listed ids land here, and the id of the clicked view picks the action.
     */
    @OnClick({R.id.mine_people, R.id.call, R.id.hezuo, R.id.aboutUs, R.id.set, R.id.DFshenpi_lin, R.id.GZshenpi_lin,
            R.id.GZshenpi_lin_old, R.id.DFshenpi_lin_old})
    public void onViewClicked(View view) {
        // The other entries lead to screens that are not part of this code.
        if (view.getId() == R.id.set) {
            SetActivity.IntentTo(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views belong to the destroyed view tree, so the fields are cleared here.
        unbinder.unbind();
    }
}
