/*
 * Holds the randomized setup and countdown state of one bomb game. The constructor draws a
 * six-letter serial, counting its vowels and consonants, and picks a flash mode and battery
 * voltage type. The remaining status fields start at -1 or 0 until assigned. Update is meant to be
 * called repeatedly with the current time; it counts the countdown down by one second whenever the
 * whole-second clock has moved on, and it refreshes the four minute and second digits.
 */
package de.dravilix.bombdisarm.data;

import java.util.Random;

public class GameProps {

    // LCD mode
    public static final int LCD_STANDBY = 0;
    public static final int LCD_MODE0   = 2;
    public static final int LCD_MODE1   = 1;
    public static final int LCD_AUTO    = 3;
    public static final int LCD_MANUAL  = 4;

    // Battery level
    public static final int BAT_025 = 0;
    public static final int BAT_050 = 1;
    public static final int BAT_075 = 2;
    public static final int BAT_100 = 3;

    // Battery voltage
    public static final int BAT_VOLTAGE_12 = 0;
    public static final int BAT_VOLTAGE_30 = 1;
    public static final int BAT_VOLTAGE_50 = 2;

    // LED blinking
    public static final int LED_TWICE_PER_SEC    = 2;
    public static final int LED_ONCE_PER_SEC     = 1;
    public static final int LED_ALL_2_SECS       = 0;

    /**
     * Indexed by mFlashMode, so modes 0, 1 and 2 map to 1, 2 and 4 flashes per second.
     */
    public static final int [] mFlashesPerSecond = {1,2,4};

    // EMV detection
    public static final int EMV_MAGNETIC   = 0;
    public static final int EMV_NEUTRAL    = 1;
    public static final int EMV_ELECTRIC   = 2;

    // Explosive magazine
    public static final int EXPLOSIVE_C4   = 0;
    public static final int EXPLOSIVE_DYN  = 1;
    public static final int EXPLOSIVE_NUC  = 2;
    public static final int EXPLOSIVE_SEM  = 3;

    // serial for the game
    private static final char[] mSerialLetters = {'B', 'C', 'E', 'F', 'G', 'L', 'O', 'S', 'U'};
    /**
     * Parallel to mSerialLetters: the true entries mark E, O and U, which are counted as vowels.
     */
    private static final boolean[] mVocals     = {false, false, true, false, false, false, true, false, true};
    public int mNrVocals = 0;
    public int mNrConsonant = 0;

    // timing
    public long mLastTimeSeconds = 0;
    public long mCurrentTimeMillis = 0;
    public int mCountdownStart = 480;
    /**
     * Copied once at construction, so changing mCountdownStart afterwards does not reset
     * mCountdown; 480 seconds is eight minutes.
     */
    public int mCountdown = mCountdownStart;

    /**
     * Tens of minutes, minutes, tens of seconds and seconds; all zero until the first tick of
     * Update.
     */
    public int[] mTimerDigit = {0,0,0,0};
    public String mSerial = "";
    /**
     * One index into mSerialLetters per serial character, so the serial is always six letters
     * long.
     */
    public int[] mSerialIndex = {0, 0, 0, 0, 0, 0};

    // generated game statuses
    public int  mFlashMode = 0;
    public int  mLcdMode = -1;
    public int  mDipSwitchesOn = -1;
    public int  mBatteryMode = -1;
    public int  mBatteryType = 0;
    public int  mKnobMode = -1;
    public int  mExplosiveMode = -1;
    public int  mMistrails = 0;
    public int  mNrBlueWires = 0;
    public int  mEmvMode = -1;
    public long mLastTouchMoveEventMillis = 0;
    public int  mModulesNotSolved = 0;


    public GameProps()
    {
        Random generator = new Random();

        // generate the serial
        for(int i=0; i<mSerialIndex.length; i++)
        {
            // nextInt(9) yields 0 to 8, always a valid index into both letter tables.
            int index = generator.nextInt(mSerialLetters.length);
            mSerial += mSerialLetters[index];
            mSerialIndex[i] = index;

            // count vocals and consonant
            if(mVocals[index])
            {
                mNrVocals++;
            }
            else
            {
                mNrConsonant++;
            }
        }


        // flash mode
        mFlashMode   = generator.nextInt(mFlashesPerSecond.length);

        // battery voltage
        mBatteryType = generator.nextInt(3);
    }


    // returns true only when a new second was counted down
    public boolean Update(long currentTimeMillis)
    {
        boolean ret = false;

        long currentTimeSeconds = currentTimeMillis / 1000;
        // mLastTimeSeconds starts at 0, so the first call with a real clock time ticks
        // immediately.
        long diffToLast = currentTimeSeconds - mLastTimeSeconds;

        mCurrentTimeMillis = currentTimeMillis;

        // A gap of several seconds still decrements only once, and further calls within the same
        // second return false.
        if(diffToLast > 0)
        {
            if(mCountdown > 0)
            {

                mCountdown--;

                // For example, 479 gives 7 minutes and 59 seconds, stored as digits 0, 7, 5, 9.
                int minutes = mCountdown / 60;
                int seconds = mCountdown - 60 * minutes;

                mTimerDigit[0] = minutes / 10;
                mTimerDigit[1] = minutes - mTimerDigit[0] * 10;
                mTimerDigit[2] = seconds / 10;
                mTimerDigit[3] = seconds - mTimerDigit[2] * 10;

                // This is only advanced while counting, so once mCountdown reaches 0 every call
                // returns false.
                mLastTimeSeconds = currentTimeSeconds;

                ret = true;
            }
        }

        return ret;
    }
}
