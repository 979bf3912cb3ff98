/*
 * Sets ArticleFragment's injected apiService field, taking a fresh value from the provider on
 * every injectMembers call. The static injectApiService writes the package-private field directly
 * from this package, so that field cannot become private.
 */
package com.bridalor.elearning.fragment;

import com.bridalor.elearning.mvp.model.ApiServiceImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  private final Provider<ApiServiceImpl> apiServiceProvider;

  public ArticleFragment_MembersInjector(Provider<ApiServiceImpl> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<ArticleFragment> create(Provider<ApiServiceImpl> apiServiceProvider) {
    return new ArticleFragment_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(ArticleFragment instance, ApiServiceImpl apiService) {
    instance.apiService = apiService;
  }
}
