/*
 * Shows the downline learning records as an expandable tree in a RecyclerView. onCreateView runs a
 * fixed sequence: bind views and set the layout manager, inject the ViewModel factory through the
 * app component, obtain the ViewModel, then observe its data. The order matters because injection
 * needs mainActivity from onAttach and the ViewModel lookup needs the injected factory. Each
 * observed record becomes the single root node, its nested lists are copied recursively into child
 * nodes, and a new adapter with arrow-rotation feedback is set on the list.
 */
package com.bridalor.elearning.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridalor.elearning.R;
import com.bridalor.elearning.activity.MainActivity;
import com.bridalor.elearning.app.ELearningApp;
import com.bridalor.elearning.custom_view.treeview.TreeNode;
import com.bridalor.elearning.custom_view.treeview.TreeViewAdapter;
import com.bridalor.elearning.model.downline_report.DownlineDetailList;
import com.bridalor.elearning.mvvm.viewmodel.DownlineLearningRecordViewModel;
import com.bridalor.elearning.view_holder.ViewHolderTreeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DownlineLearningRecordFragment extends Fragment {

    /**
     * Set in onAttach only when the host is MainActivity; initView and initDagger dereference it,
     * so any other host would fail with a null reference.
     */
    private MainActivity mainActivity;
    /**
     * Filled in by injection during initDagger and read by initMvvm, so initDagger must run first.
     */
    @Inject
    ViewModelProvider.Factory appViewModelProviderFactory;
    DownlineLearningRecordViewModel downlineLearningRecordViewModel;
    private TreeViewAdapter adapter;
    /**
     * Holds the last non-null record the observer delivered; it stays null until the first update.
     */
    public DownlineDetailList downlineLearning;

    @BindView(R.id.rvDownlineLearningRecord)
    RecyclerView rvDownlineLearningRecord;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity)
            this.mainActivity = (MainActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.downline_learning_record_fragment, container, false);

        initView(rootView);

        initDagger();

        initMvvm();

        fetchData();

        return rootView;
    }

    private void fetchData() {
        // The observer is tied to this fragment's view lifecycle. Each non-null update rebuilds the
        // whole tree and replaces the adapter.
        downlineLearningRecordViewModel.getDownlineLearningRecord(-1).observe(getViewLifecycleOwner(), new Observer<DownlineDetailList>() {
            @Override
            public void onChanged(@Nullable DownlineDetailList downlineLearning) {
                if (downlineLearning != null) {
                    DownlineLearningRecordFragment.this.downlineLearning = downlineLearning;
                    List<TreeNode> treeNodes = new ArrayList<>();

                    // The fetched record itself is the root, so each update produces a list with
                    // exactly one top-level node.
                    TreeNode<DownlineDetailList> rootNode = new TreeNode<>(downlineLearning);
                    treeNodes.add(rootNode);

                    prepareTree(downlineLearning.getDownlineDetailList(), rootNode);

                    populateTree(treeNodes);
                }
            }
        });
    }

    private void populateTree(List<TreeNode> treeNodes) {
        // Only one item view type is registered, so the root and every child render through
        // ViewHolderTreeItem.
        adapter = new TreeViewAdapter(treeNodes, Arrays.asList(new ViewHolderTreeItem()));
        adapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder viewHolder) {
                // Leaves have nothing to expand, so their arrow is left alone. For parents, the
                // negation of the node's current expand flag is passed as the state being entered.
                if (!treeNode.isLeaf())
                    onToggle(!treeNode.isExpand(), viewHolder);
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder viewHolder) {
                ViewHolderTreeItem.ViewHolder dirViewHolder = (ViewHolderTreeItem.ViewHolder) viewHolder;
                final ImageView ivArrow = dirViewHolder.getIvArrow();
                // rotationBy is relative, so expanding adds 90 degrees and collapsing subtracts
                // 90. An expand followed by a collapse returns the arrow to its starting angle,
                // which is why the two values must stay symmetric.
                int rotateDegree = isExpand ? 90 : -90;
                ivArrow.animate().rotationBy(rotateDegree)
                        .start();
            }
        });

        rvDownlineLearningRecord.setAdapter(adapter);
    }

    /**
     * Walks depth-first, mirroring each record's nested list as child nodes. A null or empty list
     * adds nothing.
     */
    private void prepareTree(List<DownlineDetailList> childDownlineSet, TreeNode<DownlineDetailList> rootNode) {
        if (childDownlineSet != null && childDownlineSet.size() > 0) {
            for (DownlineDetailList downline : childDownlineSet) {
                TreeNode<DownlineDetailList> childNode = new TreeNode<>(downline);
                rootNode.addChild(childNode);
                // Recursion depth equals the nesting depth of the data, and children keep their
                // list order under each parent.
                prepareTree(downline.getDownlineDetailList(), childNode);
            }
        }
    }

    private void initMvvm() {
        // Scoped to this fragment, so the same ViewModel instance comes back across view
        // recreations while the fragment lives.
        downlineLearningRecordViewModel = ViewModelProviders.of(this, appViewModelProviderFactory).get(DownlineLearningRecordViewModel.class);
    }

    /**
     * The cast requires the application to be ELearningApp; inject fills
     * appViewModelProviderFactory on this fragment.
     */
    private void initDagger() {
        ((ELearningApp) mainActivity.getApplication()).getAppComponent().inject(this);
    }

    private void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        // Must run after ButterKnife.bind, since rvDownlineLearningRecord is null until then.
        rvDownlineLearningRecord.setLayoutManager(new LinearLayoutManager(mainActivity));
    }
}
