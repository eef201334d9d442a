/*
 * Marks this achievement solved once the stored count of pushed buttons reaches 3000, and reports
 * progress as a percentage capped at 100.
 */
package de.dravilix.bombdisarm.data;

public class AchievData_08 extends AchievData {

    private static final String TAG = AchievData_08.class.getSimpleName();

    private static final int LIMIT  = 3000;

    @Override
    public void ComputeStatus(GameSettings settings) {

        if(settings.mPushedButtons >= LIMIT)
        {
            mStatus = AchievData.STATUS_SOLVED;
        }
        else
        {
            mStatus = AchievData.STATUS_OPEN;
        }

        // For example, 1500 presses give 50; 29 presses truncate to 0.
        mPercentage = settings.mPushedButtons * 100 / LIMIT;
        if(mPercentage > 100)
        {
            mPercentage = 100;
        }
    }



}
