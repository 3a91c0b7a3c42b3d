/*
 * Turns Android handler messages into count text for a listener registered with
 * setOnChangeLisener. The handler schedules nothing itself; the caller sends one message per tick,
 * and the message code picks an elapsed-time readout or a countdown.
 */
package vc.thinker.tools.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

public class MyHandler extends Handler {
    private Long maxCount;
    private onCountChange onChange;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                onChange.currentCount(Utils.l2lTotalTimes(startTime.getTime() + 1000, System.currentTimeMillis()));
                break;
            case 2:
                // Decrement comes before reporting, so a count of 10 reports 9 on the first
                // message.
                maxCount--;
                onChange.currentCount(String.valueOf(maxCount));
                break;
            case 3:
                maxCount--;
                onChange.currentCount(Utils.timeShutDown(maxCount));
                break;
            case 4:
                maxCount--;
                onChange.currentCount(String.valueOf(maxCount));
                break;
            case 5:
                maxCount--;
                onChange.currentCount(String.valueOf(maxCount));
                break;
            default:
                break;
        }
    }

    private Date startTime;

    public interface onCountChange {
        void currentCount(String count);
    }

    /**
     * Sets only startTime, which only message code 1 reads.
     */
    public MyHandler(Date starttime) {
        startTime = starttime;
    }

    public void setOnChangeLisener(onCountChange onCountChange) {
        onChange = onCountChange;
    }

    /**
     * Sets only maxCount, which message codes 2 to 5 read.
     */
    public MyHandler(Long count) {
        maxCount = count;
    }

}
