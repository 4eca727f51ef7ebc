package com.obtanex.fanglue.common;

/**
 * Delivers a finished task's bitmap on the handler's thread. It is only posted when the task has a
 * callback.
 */
class LoadCallbackRunnable implements Runnable {
    
    final ImageLoadTask task;
    
    LoadCallbackRunnable(ImageLoadTask task) {
        
        this.task = task;
    }

    @Override
    public void run() {

        task.callback.onImageLoaded(task.imageView, task.bitmap, task.filePath);
    }

}
