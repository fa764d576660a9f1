package com.calrilin.journeyinduction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.journeyinduction.adapter.LeaderboardAdapter;
import com.calrilin.utils.customview.RecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LeaderboardFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LeaderboardFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = "LeaderboardFragment";
    private RecyclerView mRecyclerLeaderBoard;

    private LinearLayoutManager layoutManager;
    private View mRootView;
    private Context mContext;
    private ReplaceFragment mReplaceFragment;
    private List<RecomendedVideoResponse> mList;

    private String mParam1;
    private String mParam2;

    private LeaderboardAdapter mLeaderboardAdapter;

    public LeaderboardFragment() {
    }

    /**
     * method to initialize the views
     *
     * @return void
     */
    private void initViews() {
        mRecyclerLeaderBoard = (RecyclerView) mRootView.findViewById(R.id.recyclerLeaderBoard);

        // The adapter keeps the list created in onCreateView, but its row count does not depend on
        // it.
        mLeaderboardAdapter = new LeaderboardAdapter(mContext,mList);
        // vertical orientation, not reversed
        layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        layoutManager.scrollToPositionWithOffset(0, 0);
        // Nested scrolling is turned off for this list.
        mRecyclerLeaderBoard.setNestedScrollingEnabled(false);
        mRecyclerLeaderBoard.smoothScrollToPosition(0);
        mRecyclerLeaderBoard.setLayoutManager(layoutManager);
        // This declares that adapter changes do not resize the RecyclerView itself.
        mRecyclerLeaderBoard.setHasFixedSize(true);
        mRecyclerLeaderBoard.addItemDecoration(new RecyclerViewItemDecoration(mRecyclerLeaderBoard.getContext(), layoutManager.getOrientation()));
        // The adapter is attached last, after the layout manager and decoration are in place.
        mRecyclerLeaderBoard.setAdapter(mLeaderboardAdapter);

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LeaderboardFragment.
     */
    public static LeaderboardFragment newInstance(String param1, String param2) {
        LeaderboardFragment fragment = new LeaderboardFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Context and callback are kept only under LeaderBoardActivity. Under any other host
        // mContext stays null, and the adapter is given null.
        if (context instanceof LeaderBoardActivity) {
            mContext=context;
            mReplaceFragment =(ReplaceFragment) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView=inflater.inflate(R.layout.fragment_leaderboard, container, false);

        // This must come before initViews, which hands this same empty list to the adapter.
        mList=new ArrayList<>();
        initViews();
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
