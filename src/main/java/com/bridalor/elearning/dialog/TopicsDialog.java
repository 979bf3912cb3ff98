package com.bridalor.elearning.dialog;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridalor.elearning.R;
import com.bridalor.elearning.adapter.TopicRvAdapter;
import com.bridalor.elearning.listener.OnTopicSelected;
import com.bridalor.elearning.model.topic.ContentList;
import com.bridalor.elearning.model.topic.Topics;

/**
 * Bottom sheet listing the contents of the "topics" argument, with the one titled
 * "currentContentTitle" marked. A tap hands that ContentList to the listener and closes the sheet.
 */
public class TopicsDialog extends BottomSheetDialogFragment {

    /**
     * Not kept across a recreate: a sheet restored by the system closes on a tap without telling
     * anyone.
     */
    private OnTopicSelected onTopicSelected;

    public void setOnTopicSelected(OnTopicSelected onTopicSelected) {
        this.onTopicSelected = onTopicSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_topics, container, false);

        Topics topics = (Topics) getArguments().getSerializable("topics");
        String currentContentTitle = getArguments().getString("currentContentTitle");

        TopicRvAdapter topicRvAdapter = new TopicRvAdapter(getActivity(),
                topics == null ? null : topics.getContentList(), currentContentTitle);
        topicRvAdapter.setOnTopicSelected(new OnTopicSelected() {
            @Override
            public void onTopicSelected(ContentList contentList) {
                if (onTopicSelected != null) {
                    onTopicSelected.onTopicSelected(contentList);
                }
                dismiss();
            }
        });

        RecyclerView rvTopics = view.findViewById(R.id.rvTopics);
        rvTopics.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTopics.setAdapter(topicRvAdapter);
        return view;
    }
}
