package com.calrilin.journeyinduction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrilin.R;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.journeyinduction.adapter.ViewPagerAdapter1;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.NonSwipeableViewPager;

/**
 * Activity that shows the leaderboard and the user's achievements in two tabs
 */
public class LeaderBoardActivity extends AppCompatActivity implements View.OnClickListener, ReplaceFragment {
    //View Global Objects
    private NonSwipeableViewPager viewPager;
    /**
     * Constant contains String TAG
     */
    private static final String TAG = "LeaderBoardActivity";
    //TextView
    private TextView tvLeaderBoard;
    private TextView tvAchievements;

    private ImageView iv_back;

    /**
     * method to initialize the views
     *
     * @return void
     */
    private void initView() {
        // Views must be looked up before setupViewPager runs, since it uses viewPager.
        viewPager = (NonSwipeableViewPager) findViewById(R.id.viewpagerhome);

        tvLeaderBoard = (TextView) findViewById(R.id.tvLeaderBoard);
        tvAchievements = (TextView) findViewById(R.id.tvAchievements);
        iv_back = (ImageView) findViewById(R.id.iv_back);


        tvLeaderBoard.setOnClickListener(this);
        tvAchievements.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The pager is filled here, so the tabs are live as soon as onCreate finishes.
        setupViewPager();

    }



    private void setupViewPager() {
        ViewPagerAdapter1 adapter = new ViewPagerAdapter1(getSupportFragmentManager());
        LeaderboardFragment firstFragment = new LeaderboardFragment();
        AchievementFragment secondFargment=new AchievementFragment();


        adapter.addFragment(firstFragment,"Leaderboard");
        adapter.addFragment(secondFargment,"My Achievements");

        // Adding order fixes the page index: Leaderboard is 0 and My Achievements is 1, which
        // onClick relies on.
        viewPager.setAdapter(adapter);
        // Only two pages are added, so a limit of 2 leaves neither page outside it.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * method to change bottom view selctor
     *
     * @param clickedId id of the clicked tab
     */
    public void changeButtonSelector(int clickedId) {
        // Both flags are cleared first. An unknown id therefore leaves neither tab selected, while
        // the backgrounds keep their last colours.
        tvLeaderBoard.setSelected(false);
        tvAchievements.setSelected(false);
        if (clickedId == R.id.tvLeaderBoard) {
            tvAchievements.setBackgroundColor(this.getResources().getColor(R.color.white));
            tvLeaderBoard.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            tvAchievements.setSelected(false);
            tvLeaderBoard.setSelected(true);
        } else if (clickedId == R.id.tvAchievements) {
            tvAchievements.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            tvLeaderBoard.setBackgroundColor(this.getResources().getColor(R.color.white));
            tvAchievements.setSelected(true);
            tvLeaderBoard.setSelected(false);
        }
    }

    /**
     * Sales navigation requests are ignored in this activity.
     */
    @Override
    public void replaceHomeFragmentFromSales(String challangeId, String senderId, String receiverId, String challengeAcceptedRejectedFlag) {


    }

    /**
     * Requests to add a fragment are ignored in this activity.
     */
    @Override
    public void addFragment(Fragment fragment, String fagmentTag, boolean isExclusive) {

    }

    /**
     * method to change fragment if it already not attach
     *
     * @param fragment   fragment to be change
     * @param tag        tag of fragment
     * @param changeFlag determine calling type
     */
    @Override
    public void changeFragmentIfNotAttached(Fragment fragment, String tag, int changeFlag) {
        // 1 requests replacing the fragment; anything else is only logged
        if (changeFlag == 1) {
            // Only changeFlag 1 reaches here. A null result means nothing is registered under this
            // tag yet.
            Fragment newFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (newFragment == null) {
                // This is placed without a back-stack entry, and then popStack is called with the
                // same tag.
                replaceFragment(fragment, tag, false);
                popStack(tag);
            } else if (!fragment.isVisible()) {
                // If a fragment is already registered and the passed one is visible, nothing
                // happens.
                popStack(tag);
            }
        } else {
            LogManager.d(TAG, "changeFragmentIfNotAttached Default case");
        }

    }

    /**
     * this method is used to get the target fragment by tag
     * if tag is valid and fragment does exist then fragment will return else it return null
     *
     * @param fragmentTag contains tag of fragment
     */
    @Override
    public Fragment getFragment(String fragmentTag) {
        Fragment fragment = null;
        if (fragmentTag == null) {
            // A null tag is logged with a stack trace but not thrown, so callers only see null.
            LogManager.printStackTrace(new IllegalArgumentException("Fragment tag in home activity getFragment(String tag) method is null"));
            return null;
        }
        fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeaderBoard) {
            changeButtonSelector(R.id.tvLeaderBoard);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tvAchievements) {
            changeButtonSelector(R.id.tvAchievements);
            viewPager.setCurrentItem(1);
        } else if (id == R.id.iv_back) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        initView();
        // This runs after initView so the highlighted tab matches page 0, which the pager shows
        // first.
        changeButtonSelector(R.id.tvLeaderBoard);
    }

    /**
     * this method is used to pop or remove a fragment from backstack
     */
    @Override
    public void popBackstack() {
        try {
            // Failures are logged and swallowed, and the caller is not told whether anything was
            // popped.
            getSupportFragmentManager().popBackStack();
        } catch (Exception exception) {
            LogManager.printStackTrace(exception);
        }
    }


    /**
     * fragment parents have to implement the callback replaceFragment
     * when any fragment want to replace itself
     */
    @Override
    public void replaceFragment(Fragment fragment, String tag, boolean isBackStackEnabled) {
        // Both branches replace into R.id.leaderboardContainer under the given tag. Only this
        // branch adds the addToBackStack(tag) step.
        if (isBackStackEnabled) {
            try {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.leaderboardContainer, fragment, tag);
                ft.addToBackStack(tag);
                ft.commit();
            } catch (Exception e) {
                // If the first attempt throws, the same steps are rebuilt on a fresh transaction
                // and finished with commitAllowingStateLoss() instead of commit(). The exception is logged only after that.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.leaderboardContainer, fragment, tag);
                ft.addToBackStack(tag);
                ft.commitAllowingStateLoss();
                LogManager.printStackTrace(e);
            }
        } else {
            try {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.leaderboardContainer, fragment, tag);
                ft.commit();
            } catch (Exception e) {
                // This is the retry for the branch without a back-stack step, and it is built the
                // same way.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.leaderboardContainer, fragment, tag);
                ft.commitAllowingStateLoss();
                LogManager.printStackTrace(e);
            }
        }
    }

    @Override
    public void popStack(String destinationFragmentTag) {
        try {
            // Any exception is logged and dropped, so an unknown tag does not reach the caller.
            getSupportFragmentManager().popBackStackImmediate(destinationFragmentTag, 0);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


}
