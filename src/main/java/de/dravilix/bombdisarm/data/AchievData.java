package de.dravilix.bombdisarm.data;

public abstract class AchievData {

    private static final String TAG = AchievData.class.getSimpleName();

    public static final int STATUS_OPEN   = 0;
    public static final int STATUS_SOLVED = 1;

    protected int mStatus = 0;
    protected int mPercentage = 0;


    /**
     * abstract method for all subclasses.
     * Internal status and percentage must be updated and ready to be used.
     */
    abstract public void ComputeStatus(GameSettings settings);

    /**
     * public getter for status
     */
    public int GetStatus(GameSettings settings)
    {
        if(settings != null)
        {
            ComputeStatus(settings);
        }

        return mStatus;
    }

    /**
     * public getter for percentage
     */
    public int GetPercentage(GameSettings settings)
    {
        if(settings != null)
        {
            ComputeStatus(settings);
        }

        return mPercentage;
    }


}
