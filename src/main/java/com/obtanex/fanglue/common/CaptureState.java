/*
 * Phases that CaptureHandler uses to gate frame requests.
 */
package com.obtanex.fanglue.common;

enum CaptureState {
    PREVIEW,
    SUCCESS,
    DONE
  }
