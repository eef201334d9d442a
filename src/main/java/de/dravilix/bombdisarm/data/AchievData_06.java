/*
 * Counts solved levels where mTimeEnd is greater than half of mTimeStart, and marks the
 * achievement solved at 30 of them with capped percentage progress.
 */
package de.dravilix.bombdisarm.data;

public class AchievData_06 extends AchievData {

    private static final String TAG = AchievData_06.class.getSimpleName();

    private static final int LIMIT  = 30;

    @Override
    public void ComputeStatus(GameSettings settings) {

        int sum = 0;

        for(int i=0; i<settings.mLevelData.length; i++)
        {
            LevelData levl = settings.mLevelData[i];

            if(levl.mStatus == LevelData.STATUS_SOLVED)
            {
                // Half is taken by integer division: mTimeStart 61 gives 30, so mTimeEnd 31 counts
                // and 30 does not.
                int limit = levl.mTimeStart / 2;

                if(levl.mTimeEnd > limit)
                {
                    sum++;
                }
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

        mPercentage = sum * 100 / LIMIT;
        if(mPercentage > 100)
        {
            mPercentage = 100;
        }

    }
}
