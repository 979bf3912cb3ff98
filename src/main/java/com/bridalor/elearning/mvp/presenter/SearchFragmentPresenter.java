/*
 * Declares keyword search, content detail fetching by numeric id, and onDestroy.
 */
package com.bridalor.elearning.mvp.presenter;

public interface SearchFragmentPresenter {

    void search(String keyword, Object tag);

    void fetchContentDetails(long id, Object tag);

    void onDestroy();
}
