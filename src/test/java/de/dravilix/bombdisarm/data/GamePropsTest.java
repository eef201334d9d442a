/*
 * Checks two parts of GameProps: the countdown, which Update advances by one tick per whole second
 * and splits into four timer digits, and the serial number, whose vowel and consonant counts are
 * stored beside it.
 */
package de.dravilix.bombdisarm.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GamePropsTest
{
    @Test
    public void CountsDownOneTickASecondIntoFourDigits()
    {
        GameProps props = new GameProps();
        // 601 seconds. The update at 5000 ms takes one tick off, leaving 600, which shows as
        // 1,0,0,0: minutes, then seconds, 10:00. At 6000 ms the count is 599, which shows as
        // 0,9,5,9.
        props.mCountdown = 10 * 60 + 1;

        assertTrue(props.Update(5000L));
        assertEquals(600, props.mCountdown);
        assertArrayEquals(new int[] {1, 0, 0, 0}, props.mTimerDigit);

        // 5999 ms is in the same second as 5000 ms, so Update returns false and leaves the count
        // unchanged.
        assertFalse("same second", props.Update(5999L));
        assertEquals(600, props.mCountdown);

        assertTrue(props.Update(6000L));
        assertArrayEquals(new int[] {0, 9, 5, 9}, props.mTimerDigit);

        // At zero the count does not go below zero, and Update returns false even though 9000 ms
        // starts a new second.
        props.mCountdown = 0;
        assertFalse("stops at zero", props.Update(9000L));
        assertEquals(0, props.mCountdown);
    }

    @Test
    public void SerialCountsItsVowels()
    {
        GameProps props = new GameProps();
        int vowels = 0;
        for (char c : props.mSerial.toCharArray())
        {
            // Only the upper-case letters A, E, I, O and U count as vowels. Every other of the six
            // characters is expected among the consonants.
            if ("AEIOU".indexOf(c) >= 0) vowels++;
        }
        assertEquals(6, props.mSerial.length());
        assertEquals(vowels, props.mNrVocals);
        assertEquals(6 - vowels, props.mNrConsonant);
    }
}
