/*
 * Wraps another WebChromeClient and forwards each callback it overrides to that delegate
 * unchanged, returning the delegate's result where there is one. A concrete subclass overrides
 * only the callbacks it wants to change and can call super to keep the delegate's behaviour for
 * the rest. The delegate is never null-checked and every method dereferences it, so it must be
 * supplied.
 */
package com.obtanex.fanglue.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

abstract class BaseWebChromeClient extends WebChromeClient {
  private WebChromeClient delegate;

  /**
   * The delegate is stored as given and kept for the wrapper's lifetime.
   */
  public BaseWebChromeClient(WebChromeClient delegate) {
    this.delegate = delegate;
  }

  @Override
  public Bitmap getDefaultVideoPoster() {
    return delegate.getDefaultVideoPoster();
  }

  @Override
  public View getVideoLoadingProgressView() {
    return delegate.getVideoLoadingProgressView();
  }

  @Override
  public void getVisitedHistory(ValueCallback<String[]> callback) {
    delegate.getVisitedHistory(callback);
  }

  @Override
  public void onCloseWindow(WebView window) {
    delegate.onCloseWindow(window);
  }

  @Override
  @Deprecated
  public void onConsoleMessage(String message, int lineNumber,
      String sourceID) {
    // The deprecated three-argument console form is forwarded too, so a delegate that still
    // implements it keeps receiving messages.
    delegate.onConsoleMessage(message, lineNumber, sourceID);
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    return delegate.onConsoleMessage(consoleMessage);
  }

  @Override
  public boolean onCreateWindow(WebView view, boolean dialog,
      boolean userGesture, Message resultMsg) {
    // Returning true tells WebView the client will create the new window and deliver it through
    // resultMsg, so that duty passes to the delegate with the answer.
    return delegate.onCreateWindow(view, dialog, userGesture, resultMsg);
  }

  @Override
  public void onExceededDatabaseQuota(String url,
      String databaseIdentifier, long currentQuota,
      long estimatedSize, long totalUsedQuota,
      WebStorage.QuotaUpdater quotaUpdater) {
    // WebView waits for quotaUpdater to be called, so forwarding makes the delegate responsible
    // for answering it.
    delegate.onExceededDatabaseQuota(url, databaseIdentifier,
        currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
  }

  @Override
  public void onGeolocationPermissionsHidePrompt() {
    delegate.onGeolocationPermissionsHidePrompt();
  }

  @Override
  public void onGeolocationPermissionsShowPrompt(String origin,
      GeolocationPermissions.Callback callback) {
    delegate.onGeolocationPermissionsShowPrompt(origin, callback);
  }

  @Override
  public void onHideCustomView() {
    delegate.onHideCustomView();
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message,
      JsResult result) {
    // A true result means the delegate has taken the dialog and must confirm or cancel the
    // JsResult itself; the two other dialog callbacks and the prompt follow the same rule.
    return delegate.onJsAlert(view, url, message, result);
  }

  @Override
  public boolean onJsBeforeUnload(WebView view, String url,
      String message, JsResult result) {
    return delegate.onJsBeforeUnload(view, url, message, result);
  }

  @Override
  public boolean onJsConfirm(WebView view, String url, String message,
      JsResult result) {
    return delegate.onJsConfirm(view, url, message, result);
  }

  @Override
  public boolean onJsPrompt(WebView view, String url, String message,
      String defaultValue, JsPromptResult result) {
    return delegate.onJsPrompt(view, url, message, defaultValue, result);
  }

  @Override
  public boolean onJsTimeout() {
    return delegate.onJsTimeout();
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    delegate.onProgressChanged(view, newProgress);
  }

  @Override
  public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
      WebStorage.QuotaUpdater quotaUpdater) {
    // As with the database quota, the delegate must call quotaUpdater to answer.
    delegate
        .onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
  }

  @Override
  public void onReceivedIcon(WebView view, Bitmap icon) {
    delegate.onReceivedIcon(view, icon);
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    delegate.onReceivedTitle(view, title);
  }

  @Override
  public void onReceivedTouchIconUrl(WebView view, String url,
      boolean precomposed) {
    delegate.onReceivedTouchIconUrl(view, url, precomposed);
  }

  @Override
  public void onRequestFocus(WebView view) {
    delegate.onRequestFocus(view);
  }

  @Override
  public void onShowCustomView(View view, CustomViewCallback callback) {
    // Showing and hiding the custom view go to the same delegate, so it sees both ends of a
    // fullscreen session.
    delegate.onShowCustomView(view, callback);
  }
}
