package com.obtanex.fanglue.common;

/**
 * Delivers a finished task's bitmap on the handler's thread: to the task's callback, or straight
 * to its ImageView when it has none.
 */
class LoadCallbackRunnable implements Runnable {
    
    final ImageLoadTask task;
    
    LoadCallbackRunnable(ImageLoadTask task) {
        
        this.task = task;
    }

    @Override
    public void run() {

        if (task.callback != null) {
            task.callback.onImageLoaded(task.imageView, task.bitmap, task.filePath);
        } else {
            task.imageView.setImageBitmap(task.bitmap);
        }
    }

}
