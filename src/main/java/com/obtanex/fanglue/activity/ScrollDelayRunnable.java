/*
 * Runs on its own thread after a load-more; it waits two seconds and then sets the home activity's
 * loaded flag to true.
 */
package com.obtanex.fanglue.activity;

class ScrollDelayRunnable
  implements Runnable
{
  final HomeHandler homeHandler;

  ScrollDelayRunnable(HomeHandler handler)
  {
    homeHandler = handler;
  }
  
  @Override
  public void run()
  {
    try
    {
      Thread.sleep(2000L);
      homeHandler.activity.loaded = true;
    }
    catch (InterruptedException e)
    {
      // If the sleep is interrupted, the flag is left unchanged.
      e.printStackTrace();
    }
  }
}
