/*
 * Records one level's result, namely its status, mistakes and two time values, and derives zero to
 * three medals from it. SaveWithConditionCheck merges a new attempt into the stored record. It
 * recomputes medals on both sides first and copies the attempt over only when the attempt counts
 * as better.
 */
package de.dravilix.bombdisarm.data;

public class LevelData {

    private static final String TAG = LevelData.class.getSimpleName();

    public static final int STATUS_OPEN   = 0;
    public static final int STATUS_SOLVED = 1;
    public static final int STATUS_FAILED = 2;

    public int mStatus = STATUS_OPEN;
    public int mMistrails = 0;
    public int mTimeStart = 0;
    public int mTimeEnd   = 0;
    public int mNumber    = 0;
    public int mAvailable = 0;
    public int mSolvedWithFirstAttempt = 0;
    public boolean mLocked = false;

    protected int mNrMedals = 0;


    public LevelData(){}
    public LevelData(int number, int available)
    {
        mAvailable = available;
        mNumber = number;
    }

    /**
     * This is the stored record and ld is the new attempt; ld must not be null.
     */
    public void SaveWithConditionCheck(LevelData ld)
    {
        boolean doNotUpdateData = true;

        ComputeMedals();
        ld.ComputeMedals();

        // More medals always win, and a never-finished stored record is always overwritten.
        if(ld.mNrMedals > mNrMedals || mStatus == STATUS_OPEN)
        {
            doNotUpdateData = false;
        }
        else if( ld.mNrMedals == mNrMedals )
        {
            // On equal medals, either a larger mTimeEnd or fewer mistakes wins. For example,
            // stored mistakes 0 and end 20 give 2 medals, and new mistakes 1 and end 40 also give
            // 2; the new attempt replaces the record because 40 > 20.
            if( ld.mTimeEnd > mTimeEnd || ld.mMistrails < mMistrails )
            {
                doNotUpdateData = false;
            }
        }

        if( doNotUpdateData == false )
        {
            // The first-attempt flag is set only when an open record becomes solved, and it is
            // never cleared here.
            if( mStatus == STATUS_OPEN && ld.mStatus == STATUS_SOLVED )
            {
                if( mSolvedWithFirstAttempt == 0 )
                {
                    mSolvedWithFirstAttempt = 1;
                }
            }

            // Update Data
            mStatus            = ld.mStatus;
            mMistrails         = ld.mMistrails;
            mTimeStart         = ld.mTimeStart;
            mTimeEnd           = ld.mTimeEnd;
            mNumber            = ld.mNumber;
            mAvailable         = ld.mAvailable;
            mNrMedals          = ld.mNrMedals;
        }
    }

    public int ComputeMedals()
    {
        mNrMedals = 0;

        if(mStatus == STATUS_SOLVED)
        {
            // first medal
            mNrMedals++;

            // second medal
            if(mMistrails == 0)
            {
                mNrMedals++;
            }

            // third medal
            if(mTimeStart > 0 && mTimeEnd > 30)
            {
                mNrMedals++;
            }
        }

        return mNrMedals;
    }

    public int GetNrMedals()
    {
        // calculate nr of medals
        ComputeMedals();

        return mNrMedals;
    }
}
