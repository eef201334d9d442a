/*
 * Counts solved levels whose mSolvedWithFirstAttempt is 1 and marks the achievement solved at 40
 * of them, with progress as a percentage of that limit.
 */
package de.dravilix.bombdisarm.data;

public class AchievData_05 extends AchievData {

    private static final String TAG = AchievData_05.class.getSimpleName();

    private static final int LIMIT  = 40;

    @Override
    public void ComputeStatus(GameSettings settings) {

        int sum = 0;

        for(int i=0; i<settings.mLevelData.length; i++)
        {
            LevelData levl = settings.mLevelData[i];

            if(levl.mStatus == LevelData.STATUS_SOLVED && levl.mSolvedWithFirstAttempt == 1)
            {
                sum++;
            }
        }

        if(sum >= LIMIT)
        {
            mStatus = AchievData.STATUS_SOLVED;
        }
        else
        {
            mStatus = AchievData.STATUS_OPEN;
        }

        // Integer division truncates: 13 levels give 1300 / 40 = 32; from 40 upward the value is
        // held at 100.
        mPercentage = sum * 100 / LIMIT;
        if(mPercentage > 100)
        {
            mPercentage = 100;
        }

    }


}
