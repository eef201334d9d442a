/*
 * Checks the scoring kept in LevelData and GameSettings: how one result earns medals, when a new
 * result replaces the stored one, which levels unlock after solved ones, and how achievement
 * percentages, medals and stars follow from the stored results. Results are built with 180 seconds
 * at the start and an end time that the assertions treat as the time left.
 */
package de.dravilix.bombdisarm.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameSettingsTest
{
    private static LevelData Result(int number, int status, int mistakes, int timeStart, int timeEnd)
    {
        LevelData result = new LevelData(number, 1);
        result.mStatus = status;
        result.mMistrails = mistakes;
        result.mTimeStart = timeStart;
        result.mTimeEnd = timeEnd;
        return result;
    }

    @Test
    public void MedalsForSolvingWithoutMistakesAndWithTimeLeft()
    {
        // Solved with mistakes and 10 seconds left gives one medal. Solved without mistakes and 30
        // left gives two. With 31 left it gives three, so the time limit for the third medal lies
        // between 30 and 31 of 180 seconds.
        assertEquals(0, Result(1, LevelData.STATUS_FAILED, 0, 180, 100).ComputeMedals());
        assertEquals(1, Result(1, LevelData.STATUS_SOLVED, 2, 180, 10).ComputeMedals());
        assertEquals(2, Result(1, LevelData.STATUS_SOLVED, 0, 180, 30).ComputeMedals());
        assertEquals(3, Result(1, LevelData.STATUS_SOLVED, 0, 180, 31).ComputeMedals());
    }

    @Test
    public void BetterResultReplacesAndWorseDoesNot()
    {
        LevelData stored = new LevelData(1, 1);
        // An empty record takes even a failed result.
        stored.SaveWithConditionCheck(Result(1, LevelData.STATUS_FAILED, 3, 180, 0));
        assertEquals(LevelData.STATUS_FAILED, stored.mStatus);

        stored.SaveWithConditionCheck(Result(1, LevelData.STATUS_SOLVED, 1, 180, 20));
        assertEquals(LevelData.STATUS_SOLVED, stored.mStatus);
        assertEquals(1, stored.GetNrMedals());
        // Stays 0 because a failure was stored before the first solve. The level 2 record below is
        // solved at once and gets 1.
        assertEquals("solved after a failure", 0, stored.mSolvedWithFirstAttempt);

        // A failure after a solve leaves the stored solve in place.
        stored.SaveWithConditionCheck(Result(1, LevelData.STATUS_FAILED, 3, 180, 0));
        assertEquals(LevelData.STATUS_SOLVED, stored.mStatus);

        // With equal medals, more time left replaces the stored result: 25 seconds beats 20.
        stored.SaveWithConditionCheck(Result(1, LevelData.STATUS_SOLVED, 1, 180, 25));
        assertEquals("same medals, more time left", 25, stored.mTimeEnd);

        // More medals replace it as well. No mistakes and 90 seconds left give all three.
        stored.SaveWithConditionCheck(Result(1, LevelData.STATUS_SOLVED, 0, 180, 90));
        assertEquals(3, stored.GetNrMedals());
        assertEquals(90, stored.mTimeEnd);

        LevelData first = new LevelData(2, 1);
        first.SaveWithConditionCheck(Result(2, LevelData.STATUS_SOLVED, 0, 180, 90));
        assertEquals(1, first.mSolvedWithFirstAttempt);
    }

    @Test
    public void SolvingALevelUnlocksOnlyTheNext()
    {
        GameSettings settings = new GameSettings("en");
        // Levels 1, 2 and 4 are solved; level 3 is not. Each level after a solved one unlocks, so
        // indexes 2 and 4 open and 3 and 5 stay locked; index 0 is open too.
        settings.mLevelData[0].mStatus = LevelData.STATUS_SOLVED;
        settings.mLevelData[1].mStatus = LevelData.STATUS_SOLVED;
        settings.mLevelData[3].mStatus = LevelData.STATUS_SOLVED;
        settings.UpdateLevelLocks();

        assertEquals(false, settings.mLevelData[0].mLocked);
        assertEquals(false, settings.mLevelData[2].mLocked);
        assertEquals(true, settings.mLevelData[3].mLocked);
        assertEquals(false, settings.mLevelData[4].mLocked);
        assertEquals(true, settings.mLevelData[5].mLocked);
        assertEquals("a gap ends the solved run", 2, settings.GetLastSolved());
    }

    @Test
    public void AchievementsFollowTheResults()
    {
        GameSettings settings = new GameSettings("en");
        // Twenty levels solved without mistakes and with 170 of 180 seconds left, so each earns
        // three medals by the rules shown above.
        for (int i = 0; i < 20; i++)
        {
            settings.mLevelData[i].SaveWithConditionCheck(Result(i + 1, LevelData.STATUS_SOLVED, 0, 180, 170));
        }
        // solved on the second attempt, slowly
        settings.mLevelData[20].SaveWithConditionCheck(Result(21, LevelData.STATUS_FAILED, 3, 180, 0));
        settings.mLevelData[20].SaveWithConditionCheck(Result(21, LevelData.STATUS_SOLVED, 0, 180, 30));
        settings.mPushedButtons = 1500;

        // One expected percentage per achievement, so MAX_ACHIEV must not exceed these eight
        // entries. Exactly the achievements at 100 report solved; the rest stay open.
        int[] percentages = {100, 50, 33, 100, 50, 66, 100, 50};
        for (int i = 0; i < GameSettings.MAX_ACHIEV; i++)
        {
            assertEquals("achievement " + (i + 1), percentages[i], settings.mAchievData[i].GetPercentage(settings));
            assertEquals("achievement " + (i + 1), percentages[i] == 100 ? AchievData.STATUS_SOLVED : AchievData.STATUS_OPEN,
                    settings.mAchievData[i].GetStatus(null));
        }
        assertEquals(3, settings.GetMedals());
        // Stars add up per level: three for each of the twenty fast solves, and two for level 21,
        // whose 30 seconds left fall short of the third medal.
        assertEquals(20 * 3 + 2, settings.GetStars());
    }
}
