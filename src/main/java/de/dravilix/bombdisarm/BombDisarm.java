/*
 * Central game object. On create it builds the shared asset manager and the settings, fills them
 * from any saved JSON file, and shows the start screen. Screens call back into it to save
 * settings, open links, ask for a rating or start the purchase. Settings reach disk only through
 * Save, which writes the whole object as JSON. Switching screens disposes the previous one, so a
 * screen must not be shown again once it has been replaced.
 */
package de.dravilix.bombdisarm;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;

import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.screens.StartScreen;

import java.util.Locale;

public class BombDisarm extends Game
{
    private static final String TAG = BombDisarm.class.getSimpleName();

    public static final String SETTINGS_FILE = "bombdisarm_settings.json";
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=de.dravilix.bombdisarm";
    /**
     * Three days in milliseconds: 3 * 24 * 60 * 60 * 1000 = 259,200,000. The L suffixes make the
     * multiplication run in long.
     */
    private static final long RATING_INTERVAL_MILLIS = 3L * 24L * 60L * 60L * 1000L;

    public AndroidResolver mAndroidResolver = null;
    public AssetManager mGlobalAssets = null;
    public GameSettings mSettings = null;
    public long mLastSaveMillis = 0L;

    public BombDisarm(AndroidResolver resolver)
    {
        mAndroidResolver = resolver;
    }

    @Override
    public void create()
    {
        mGlobalAssets = new AssetManager();
        // The language is "de" only when the device locale's language is German, otherwise "en".
        // Values from a saved file, read next, replace it.
        mSettings = new GameSettings(Locale.getDefault().getLanguage().equals("de") ? "de" : "en");

        FileHandle file = Gdx.files.local(SETTINGS_FILE);
        if (file.exists())
        {
            // readFields fills the existing object, so any field missing from the file keeps the
            // default set by the constructor.
            new Json().readFields(mSettings, new JsonReader().parse(file));
        }

        setScreen(new StartScreen(this));
    }

    // Game only hides the screen it replaces; each screen is made anew for its next showing, so the old one is freed
    @Override
    public void setScreen(Screen screen)
    {
        Screen old = getScreen();
        super.setScreen(screen);
        if (old != null)
        {
            old.dispose();
        }
    }

    public void Save()
    {
        // The time goes both into this field and into the settings, so the JSON written below
        // records when it was saved.
        mLastSaveMillis = System.currentTimeMillis();
        mSettings.mLastSaveMillis = mLastSaveMillis;
        Gdx.files.local(SETTINGS_FILE).writeString(new Json().toJson(mSettings), false);
    }

    // the desktop has no toasts: the text goes to the log
    public void ShowToast(String text)
    {
        Gdx.app.log(TAG, text);
    }

    // ask for a rating at most once every few days, until the player has rated
    public boolean CheckAskForRating()
    {
        long now = System.currentTimeMillis();

        // Example: last check at time T and now T + 2 days gives a difference below the interval,
        // so the result is false. At T + 3 days or later it is true. Any mRatingDone other than 0
        // blocks the prompt for good.
        if (mSettings.mRatingDone != 0 || now - mSettings.mRatingLastCheckDate < RATING_INTERVAL_MILLIS)
        {
            return false;
        }

        // A true answer stamps the check time, so a second call right after it returns false until
        // another interval has passed.
        mSettings.mRatingLastCheckDate = now;
        return true;
    }

    public void OpenGooglePlay()
    {
        Gdx.net.openURI(STORE_URL);
    }

    public void OpenPrivacyPolicy()
    {
        Gdx.net.openURI(STORE_URL);
    }

    public void OpenYouTube()
    {
        Gdx.net.openURI(STORE_URL);
    }

    public void SendMail()
    {
        Gdx.net.openURI("mailto:?subject=Bomb%20Disarm");
    }

    public void StartPurchaseLevelPack1()
    {
        // Settings change and are saved only on a true answer. A false answer leaves the pack
        // locked and writes nothing.
        if (mAndroidResolver.PurchaseLevelPack1())
        {
            mSettings.mLevelPack1 = true;
            Save();
        }
    }
}
