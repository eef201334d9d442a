/*
 * Holds the player's saved progress: 64 level records, eight achievement evaluators, a
 * button-press counter and preferences. Each achievement reads this object back through
 * ComputeStatus, so UpdateAchievements and GetMedals re-evaluate them from the current level data
 * and counters. Level locks form a chain in which each level opens only when the previous one is
 * solved.
 */
package de.dravilix.bombdisarm.data;

public class GameSettings
{

    public static final int MAX_LEVELS  = 64;
    public static final int MAX_PAGES   = 8;
    public static final int MAX_ACHIEV  = 8;

    public LevelData[] mLevelData = new LevelData[MAX_LEVELS];
    public AchievData[] mAchievData = new AchievData[MAX_ACHIEV];
    public int     mPushedButtons = 0;
    public int     mSoundOn = 1;
    public boolean mLevelPack1 = false;
    public String  mLanguageSuffix = "";
    public byte    mRatingDone = 0;
    public long    mRatingLastCheckDate = System.currentTimeMillis();
    public long    mLastSaveMillis = 0L;

    public GameSettings( String language)
    {
        mLanguageSuffix = language;

        int showLevels = 0;
        for(int level=0; level<MAX_LEVELS; level++)
        {
            // only the first 16 levels are available from the start
            if(level < 16)
            {
                // Indices 0 to 15 get availability 1. Level numbers are one-based, so index 0
                // stores level 1.
                showLevels = 1;
            }
            else
            {
                showLevels = 0;
            }

            mLevelData[level] = new LevelData(level+1, showLevels);
        }

        // Each slot must be filled before UpdateAchievements or GetMedals runs, since both call
        // into every entry.
        mAchievData[0] = new AchievData_01();
        mAchievData[1] = new AchievData_02();
        mAchievData[2] = new AchievData_03();
        mAchievData[3] = new AchievData_04();
        mAchievData[4] = new AchievData_05();
        mAchievData[5] = new AchievData_06();
        mAchievData[6] = new AchievData_07();
        mAchievData[7] = new AchievData_08();
    }
    
    public void UpdateAchievements()
    {
        for(int i=0; i<mAchievData.length; i++)
        {
            mAchievData[i].ComputeStatus(this);
        }
    }

    public int GetStars()
    {
        int sum = 0;

        for(int i=0; i<mLevelData.length; i++)
        {
            // Medals are recomputed before summing, so stale counts are never added; the maximum
            // is 64 * 3 = 192.
            mLevelData[i].ComputeMedals();
            sum += mLevelData[i].mNrMedals;
        }
        
        return sum;
    }

    public int GetMedals()
    {
        int sum = 0;

        for(int i=0; i<mAchievData.length; i++)
        {
            // Status is refreshed before it is tested, so the count reflects the current data.
            mAchievData[i].ComputeStatus(this);

            if(mAchievData[i].mStatus == AchievData.STATUS_SOLVED)
            {
                sum++;
            }
        }

        return sum;
    }

    public int GetLastSolved()
    {
        int last = 0;

        // Counts only the unbroken run of solved levels from the first one; for example, solved,
        // solved, open, solved gives 2.
        for(int i=0; i<mLevelData.length; i++)
        {
            if(mLevelData[i].mStatus == LevelData.STATUS_SOLVED)
            {
                last++;
            }
            else
            {
                break;
            }
        }

        return last;
    }

    // only level x + 1 is unlocked, if level x is solved
    public void UpdateLevelLocks()
    {
        // The first level is always playable.
        mLevelData[0].mLocked = false;

        for(int i=1; i<mLevelData.length; i++)
        {
            if(mLevelData[i-1].mStatus == LevelData.STATUS_SOLVED)
            {
                mLevelData[i].mLocked = false;
            }
            else
            {
                // Locks are fully recomputed, so a level is relocked if its predecessor's status
                // is no longer solved.
                mLevelData[i].mLocked = true;
            }
        }
    }
}
