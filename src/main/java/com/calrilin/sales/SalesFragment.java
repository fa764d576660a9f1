/*
 * Lists the sales categories of one process. newInstance puts type, process_id and title into the
 * arguments. onCreateView wires a RecyclerView to a shared list, observes SalesViewModel, then
 * asks it for data with the stored apiToken, the type and the process id. Status 6 shows a
 * progress dialog; any other status hides it and rebuilds the list, filling it only on status 0
 * with data. A click hands the category to the host activity when that activity implements
 * ReplaceFragment.
 */
package com.calrilin.sales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.sales.adapter.SalesAdapter;
import com.calrilin.sales.interfaces.SalesListItemListener;
import com.calrilin.sales.model.SalesResponse;
import com.calrilin.sales.viewmodel.SalesViewModel;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * The sales categories of a process; picking one opens its courses through the host.
 */
public class SalesFragment extends BaseFragment implements SalesListItemListener {
    /**
     * The adapter is given this same list instance, so the observer changes it in place and calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private final List<SalesResponse> mList = new ArrayList<>();
    private SalesAdapter mAdapter;
    private ReplaceFragment replaceFragment;
    private TextView emptyView;

    public static SalesFragment newInstance(String type, String processId, String title) {
        SalesFragment fragment = new SalesFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("process_id", processId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host doesn't implement ReplaceFragment, this stays null and item clicks do
        // nothing.
        if (context instanceof ReplaceFragment) {
            replaceFragment = (ReplaceFragment) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales, container, false);
        emptyView = view.findViewById(R.id.emptyViewDesc);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SalesAdapter(getContext(), mList, this);
        recyclerView.setAdapter(mAdapter);

        SalesViewModel viewModel = new ViewModelProvider(this).get(SalesViewModel.class);
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view doesn't pile up observers.
        viewModel.init().observe(getViewLifecycleOwner(), resource -> {
            if (resource == null) {
                return;
            }
            if (resource.status == 6) {
                ProgressUtils.showProgressDialog(getContext(), AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                return;
            }
            ProgressUtils.hideProgressDialog(getContext());
            // Every non-loading state clears the list first. A failed or empty response therefore
            // leaves an empty list and shows the empty view.
            mList.clear();
            if (resource.status == 0 && resource.data != null) {
                mList.addAll(resource.data);
            }
            mAdapter.notifyDataSetChanged();
            emptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // getArguments() is null unless arguments were set, as newInstance does, and this line
        // would then throw.
        viewModel.getSalesData(AppSharedPref.getString(getContext(), "apiToken", ""),
                getArguments().getString("type"), getArguments().getString("process_id"));
        return view;
    }

    @Override
    public void onItemClicked(SalesResponse item) {
        if (replaceFragment != null) {
            replaceFragment.replaceHomeFragmentFromSales(item.getCategoryId(), item.getCategoryName(),
                    AppConstants.MenuType.GET_COURSE_BY_PROCESS_ID, getArguments().getString("process_id"));
        }
    }
}
