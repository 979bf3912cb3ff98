/*
 * Holds one node of a distributor downline report, read from JSON by Gson with each field bound to
 * its key through @SerializedName. Child nodes arrive in downlineDetailList as more instances of
 * this same class, so one parsed root carries the whole tree, however deep the JSON nests. As a
 * LayoutItemType, each node tells the tree view which row layout to inflate, and getTitle gives
 * that row its text. Setters only store values and notify nothing.
 */
package com.bridalor.elearning.model.downline_report;

import com.google.gson.annotations.SerializedName;
import com.bridalor.elearning.R;
import com.bridalor.elearning.custom_view.treeview.LayoutItemType;

import java.util.List;

public class DownlineDetailList implements LayoutItemType {
    @SerializedName("activeStatus")
    private String ActiveStatus;
    @SerializedName("distributorClassName")
    private String DistributorClassName;
    @SerializedName("distributorClassOrder")
    private String DistributorClassOrder;
    @SerializedName("distributorName")
    private String DistributorName;
    @SerializedName("distributorNo")
    private String DistributorNo;
    /**
     * Recursive child list, which Gson leaves null when the key is absent, so code walking the
     * tree has to treat null as a leaf and not only an empty list.
     */
    @SerializedName("downlineDetailList")
    private List<DownlineDetailList> DownlineDetailList;
    /**
     * Typed as Object, so its runtime class follows the JSON value Gson meets, for example a
     * String for a JSON string or a Double for a number, and callers have to check it before
     * casting.
     */
    @SerializedName("lastVisit")
    private Object LastVisit;
    @SerializedName("totalCompletedContent")
    private Long TotalCompletedContent;
    @SerializedName("totalVisitedContent")
    private Long TotalVisitedContent;

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        ActiveStatus = activeStatus;
    }

    public String getDistributorClassName() {
        return DistributorClassName;
    }

    public void setDistributorClassName(String distributorClassName) {
        DistributorClassName = distributorClassName;
    }

    public String getDistributorClassOrder() {
        return DistributorClassOrder;
    }

    public void setDistributorClassOrder(String distributorClassOrder) {
        DistributorClassOrder = distributorClassOrder;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String distributorName) {
        DistributorName = distributorName;
    }

    public String getDistributorNo() {
        return DistributorNo;
    }

    public void setDistributorNo(String distributorNo) {
        DistributorNo = distributorNo;
    }

    public List<com.bridalor.elearning.model.downline_report.DownlineDetailList> getDownlineDetailList() {
        return DownlineDetailList;
    }

    public void setDownlineDetailList(List<com.bridalor.elearning.model.downline_report.DownlineDetailList> downlineDetailList) {
        DownlineDetailList = downlineDetailList;
    }

    public Object getLastVisit() {
        return LastVisit;
    }

    public void setLastVisit(Object lastVisit) {
        LastVisit = lastVisit;
    }

    public Long getTotalCompletedContent() {
        return TotalCompletedContent;
    }

    public void setTotalCompletedContent(Long totalCompletedContent) {
        TotalCompletedContent = totalCompletedContent;
    }

    public Long getTotalVisitedContent() {
        return TotalVisitedContent;
    }

    public void setTotalVisitedContent(Long totalVisitedContent) {
        TotalVisitedContent = totalVisitedContent;
    }

    /**
     * Joins number and name with a comma and a space, so number A7 and name Branch give "A7,
     * Branch". A null field prints as the text null.
     */
    public String getTitle() {
        return this.getDistributorNo() + ", " + this.getDistributorName();
    }

    /**
     * Every node returns the same row layout, whatever its depth in the tree.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_holder_tree_row;
    }
}
