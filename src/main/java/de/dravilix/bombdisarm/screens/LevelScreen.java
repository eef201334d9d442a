/*
 * Shows a paged grid of eight level buttons over a background, with back, upgrade, achievements
 * and page-arrow buttons, and a banner whose star and medal counts are drawn into a pixmap. The
 * constructor saves a just-played level's result and recomputes locks. show() then loads textures,
 * builds the stage actors and picks the starting page, and render() and resize() draw and place
 * them. Key releases reach this screen before the stage through an input multiplexer. Button
 * clicks come back through onButtonClicked, which switches screens, turns the page, or loads a
 * level class by reflection from its number.
 */
package de.dravilix.bombdisarm.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.data.LevelData;
import de.dravilix.bombdisarm.data.MyButton;
import de.dravilix.bombdisarm.data.MyButtonDefault;
import de.dravilix.bombdisarm.data.MyButtonLevel;
import de.dravilix.bombdisarm.levels.MyLevel;

import java.lang.reflect.Constructor;
import java.util.Locale;

public class LevelScreen implements Screen, InputProcessor, MyButton.OnButtonClicked {

    private static final String TAG = "LevelScreen";

    /**
     * Ids from 1000 up keep these apart from the level buttons, whose ids are their grid index 0
     * to 7, and from the title's -1; any id not listed goes to the level branch of
     * onButtonClicked.
     */
    private static final int BUTTON_BACK = 1000;
    private static final int BUTTON_UPGRADE = 1001;
    private static final int BUTTON_LEFT = 1002;
    private static final int BUTTON_RIGHT = 1003;
    private static final int BUTTON_ACHIEVEMENTS = 1004;

    /**
     * Distance between level button centers in a 1000-unit-high design space, multiplied by
     * mScale; SEPARATOR_SMALL is the gap from an outer grid column to its arrow button.
     */
    private static final float SEPARATOR = 204.0f;
    private static final float SEPARATOR_SMALL = 156.0f;

    private BombDisarm mGame = null;
    private Stage mStage = null;
    private ScreenViewport mViewport = null;

    private MyButtonDefault mBackButton = null;
    private MyButtonDefault mUpgradeButton = null;
    private MyButtonDefault mAchievementsButton = null;
    private MyButtonDefault mLeftButton = null;
    private MyButtonDefault mRightButton = null;
    private MyButtonDefault mTitle = null;
    /**
     * One button per grid cell, reused for every page by rebinding its data in UpdateLevelPage.
     */
    private MyButtonLevel[] mLevelButton = new MyButtonLevel[8];

    private Texture mBackground = null;
    private BitmapFont mFont = null;
    /**
     * Pixels per design unit, the screen height divided by 1000; a 720 px tall screen gives 0.72.
     */
    private float mScale = 0.0f;

    /**
     * Page 0 to 7; page p shows mLevelData entries p*8 to p*8+7, so page 7 reads up to index 63.
     */
    private int mPage = 0;
    private BitmapFont.BitmapFontData mFontData = null;
    private Pixmap mFontPixmap = null;
    /**
     * Indexed by stateNr: 0 for open, 1 for failed, 2 for solved.
     */
    private Texture[] mLevelStatus = new Texture[3];
    private Texture mMedal = null;
    private Texture mLock = null;
    private Texture mUpgradeNotDone = null;

    /**
     * Built once in show() after the counts are written into mStatisticsPixmap; the pixmap stays
     * alive because render and resize take the banner size from it.
     */
    private Texture mStatisticsOverall = null;
    private Pixmap mStatisticsPixmap = null;
    private float mStatLeft = 0;
    private float mStatBottom = 0;
    private float mStringBottom = 0;
    private String mStarsString = "";
    private String mMedalsString = "";

    /**
     * Counts every arrow click, also clicks that cannot turn the page further; read by the level
     * branch of onButtonClicked.
     */
    private int mButtonLeftPressed = 0;
    private int mButtonRightPressed = 0;

    /**
     * A non-null level is a finished play: its start time is copied, SaveWithConditionCheck merges
     * the rest into the stored entry at mNumber - 1 (numbers are 1-based), and settings are saved.
     * Locks are recomputed in every case, so show() sees new unlocks.
     */
    public LevelScreen(BombDisarm game, LevelData level)
    {
        mGame = game;
        if (level != null)
        {
            mGame.mSettings.mLevelData[level.mNumber - 1].mTimeStart = level.mTimeStart;
            mGame.mSettings.mLevelData[level.mNumber - 1].SaveWithConditionCheck(level);
            mGame.Save();
        }
        mGame.mSettings.UpdateLevelLocks();
    }

    @Override
    public void show()
    {
        mGame.mAndroidResolver.MakeFullscreen();

        mViewport = new ScreenViewport();
        mStage = new Stage(mViewport);
        // This screen is asked first, so keyUp sees Back and Escape; its touch handlers return
        // false, so touches still reach the stage buttons.
        InputMultiplexer mux = new InputMultiplexer(this, mStage);
        Gdx.input.setInputProcessor(mux);

        // Catches the Android back key so it arrives in keyUp.
        Gdx.input.setCatchBackKey(true);

        mScale = Gdx.graphics.getHeight() / 1000.0f;

        mBackground = new Texture(Gdx.files.internal("main/bgfinal.png"));

        mMedal = new Texture(Gdx.files.internal("main/medal.png"));
        mLock = new Texture(Gdx.files.internal("main/lock.png"));
        mUpgradeNotDone = new Texture(Gdx.files.internal("main/upgrade.png"));

        // The statistics image is loaded as a texture only to get its pixmap: data is prepared if
        // needed and the pixmap taken before the texture is disposed, leaving a CPU copy that text
        // can be written into.
        Texture statisticsTex = new Texture(Gdx.files.internal("main/statistics.png"));
        // With linear filtering (else pixelation)
        statisticsTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        if (!statisticsTex.getTextureData().isPrepared()) {
            statisticsTex.getTextureData().prepare();
        }
        mStatisticsPixmap = statisticsTex.getTextureData().consumePixmap();
        statisticsTex.dispose();

        mFont = new BitmapFont(Gdx.files.internal("fonts/myfont.fnt"));
        // With linear filtering (else pixelation)
        mFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Font data and the font page as a pixmap let MyButton.WriteTextToPixmap copy glyphs into
        // pixmaps; both go to each level button alongside mFont.
        mFontData = new BitmapFont.BitmapFontData(Gdx.files.internal("fonts/myfont.fnt"), false);
        mFontPixmap = new Pixmap(Gdx.files.internal("fonts/myfont_0.png"));

        mLevelStatus[0] = new Texture(Gdx.files.internal("main/button_level_000.png"));
        mLevelStatus[1] = new Texture(Gdx.files.internal("main/button_level_001.png"));
        mLevelStatus[2] = new Texture(Gdx.files.internal("main/button_level_002.png"));

        mBackButton = new MyButtonDefault(BUTTON_BACK, new Texture(Gdx.files.internal("main/button_back.png")));
        mBackButton.SetScreenScale(mScale);
        mBackButton.SetCenterPosition(128.0f * mScale, 128.0f * mScale);
        mBackButton.SetOnTouchScale(1.1f);
        mBackButton.SetOnButtonClicked(this);
        mStage.addActor(mBackButton);

        mUpgradeButton = new MyButtonDefault(BUTTON_UPGRADE, new Texture(Gdx.files.internal("main/button_upgrade.png")));
        mUpgradeButton.SetScreenScale(mScale);
        mUpgradeButton.SetCenterPosition(Gdx.graphics.getWidth()/2 - 306.0f * mScale, 128.0f * mScale);
        mUpgradeButton.SetOnTouchScale(1.1f);
        mUpgradeButton.SetOnButtonClicked(this);
        mStage.addActor(mUpgradeButton);

        mAchievementsButton = new MyButtonDefault(BUTTON_ACHIEVEMENTS, new Texture(Gdx.files.internal("main/button_achiev.png")));
        mAchievementsButton.SetScreenScale(mScale);
        mAchievementsButton.SetCenterPosition(Gdx.graphics.getWidth()/2 + 306.0f * mScale, 128.0f * mScale);
        mAchievementsButton.SetOnTouchScale(1.1f);
        mAchievementsButton.SetOnButtonClicked(this);
        mStage.addActor(mAchievementsButton);

        // The first column center is width/2 - 306*scale and columns sit 204*scale apart, giving
        // -306, -102, +102, +306 around the middle; on a 1600x1000 screen (scale 1) that is 494,
        // 698, 902, 1106. Row 0 lands at height/2 + 102*scale and row 1 at height/2 - 102*scale,
        // so index fills the top row left to right, then the bottom row.
        float buttonLeft = Gdx.graphics.getWidth()/2 - 306.0f * mScale;
        float buttonTop = Gdx.graphics.getHeight()/2 - 102.0f * mScale;
        int index = 0;
        for (int row = 0; row < 2; row++)
        {
            float rowPos = (1-row) * SEPARATOR * mScale + buttonTop;
            for (int col = 0; col < 4; col++)
            {
                float colPos = col * SEPARATOR * mScale + buttonLeft;

                int stateNr = 0;
                LevelData data = mGame.mSettings.mLevelData[index];
                // Open and status 3 map to texture 0, failed to 1, solved to 2, anything else
                // keeps 0; UpdateLevelPage at the end of show() rebinds these buttons for the
                // chosen page.
                switch (data.mStatus)
                {
                    case LevelData.STATUS_OPEN:
                        stateNr = 0;
                        break;
                    case LevelData.STATUS_SOLVED:
                        stateNr = 2;
                        break;
                    case LevelData.STATUS_FAILED:
                        stateNr = 1;
                        break;
                    case 3:
                        stateNr = 0;
                        break;
                    default:
                        break;
                }
                mLevelButton[index] = new MyButtonLevel(index, mLevelStatus[stateNr], data, mFont, mFontData, mFontPixmap, mMedal, mLock, mUpgradeNotDone);
                mLevelButton[index].SetScreenScale(mScale);
                mLevelButton[index].SetCenterPosition(colPos, rowPos);
                mLevelButton[index].SetOnTouchScale(1.1f);
                mLevelButton[index].SetOnButtonClicked(this);
                mStage.addActor(mLevelButton[index]);
                index++;
            }
        }

        mLeftButton = new MyButtonDefault(BUTTON_LEFT, new Texture(Gdx.files.internal("main/button_left.png")));
        mLeftButton.SetScreenScale(mScale);
        // Arrows are centered vertically; the left sits 156*scale left of the first column, the
        // right 156*scale right of the last column, which is 612 = 3*204 design units past the
        // first.
        mLeftButton.SetCenterPosition(buttonLeft - SEPARATOR_SMALL * mScale, Gdx.graphics.getHeight()/2);
        mLeftButton.SetOnTouchScale(1.1f);
        mLeftButton.SetOnButtonClicked(this);
        mStage.addActor(mLeftButton);

        mRightButton = new MyButtonDefault(BUTTON_RIGHT, new Texture(Gdx.files.internal("main/button_right.png")));
        mRightButton.SetScreenScale(mScale);
        mRightButton.SetCenterPosition(buttonLeft + 612 * mScale + SEPARATOR_SMALL * mScale, Gdx.graphics.getHeight()/2);
        mRightButton.SetOnTouchScale(1.1f);
        mRightButton.SetOnButtonClicked(this);
        mStage.addActor(mRightButton);

        // The title image is chosen by the language suffix; it has id -1 and no click listener.
        String filename_title = String.format("main/text_levels_%1$s.png", mGame.mSettings.mLanguageSuffix);
        mTitle = new MyButtonDefault(-1, new Texture(Gdx.files.internal(filename_title)));
        mTitle.SetScreenScale(mScale);
        mTitle.SetCenterPosition(Gdx.graphics.getWidth()/2, 900 * mScale);
        mStage.addActor(mTitle);

        // The banner is centered horizontally and vertically on y = 128*scale, the same line as
        // the bottom buttons.
        mStatLeft = (Gdx.graphics.getWidth() - mStatisticsPixmap.getWidth() * mScale) * 0.5f;
        mStatBottom = (128.0f - mStatisticsPixmap.getHeight() * 0.5f) * mScale;

        // The counts are written into the pixmap once here, so the banner keeps them while this
        // screen stays shown.
        mStarsString = Integer.toString(mGame.mSettings.GetStars());
        mMedalsString = Integer.toString(mGame.mSettings.GetMedals());
        GlyphLayout layout = new GlyphLayout();
        layout.setText(mFont, mStarsString);
        // Positions are in banner pixmap pixels before scaling: x 100 for stars and 300 for
        // medals, y 10 plus half of text height plus banner height.
        MyButton.WriteTextToPixmap(mStatisticsPixmap, mFontPixmap, mFontData, 100, 10+(int)(0.5f*(layout.height+mStatisticsPixmap.getHeight())), mStarsString);
        MyButton.WriteTextToPixmap(mStatisticsPixmap, mFontPixmap, mFontData, 300, 10+(int)(0.5f*(layout.height+mStatisticsPixmap.getHeight())), mMedalsString);
        mStatisticsOverall = new Texture(mStatisticsPixmap);
        // With linear filtering (else pixelation)
        mStatisticsOverall.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Integer division picks the page: a value of 9 gives 9 / 8 = 1; anything past page 7 is
        // clamped to it.
        mPage = (mGame.mSettings.GetLastSolved() + 1 - 1) / 8;
        if (mPage >= 8) mPage = 7;
        UpdateLevelPage();
    }

    @Override
    public void render(float delta)
    {
        // Draws the background stretched to the window and the banner in one batch pass, then lets
        // the stage act and draw the buttons on top; the batch must end first because Stage.draw
        // begins the same batch itself.
        Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

        Batch batch = mStage.getBatch();
        batch.begin();
        batch.draw(mBackground, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.draw(mStatisticsOverall, mStatLeft, mStatBottom, mStatisticsPixmap.getWidth() * mScale, mStatisticsPixmap.getHeight() * mScale);
        batch.end();

        mStage.act(Gdx.graphics.getDeltaTime());
        mStage.draw();
    }

    @Override
    public void resize(int width, int height)
    {
        // Passing true centers the camera so stage coordinates match window pixels from the
        // bottom-left. mScale is kept from show(), so sizes stay, while every position is
        // recomputed with the same formulas as in show().
        mViewport.update(width, height, true);
        mBackButton.SetCenterPosition(128.0f * mScale, 128.0f * mScale);
        mUpgradeButton.SetCenterPosition(Gdx.graphics.getWidth()/2 - 306.0f * mScale, 128.0f * mScale);
        mAchievementsButton.SetCenterPosition(Gdx.graphics.getWidth()/2 + 306.0f * mScale, 128.0f * mScale);

        float buttonLeft = Gdx.graphics.getWidth()/2 - 306.0f * mScale;
        float buttonTop = Gdx.graphics.getHeight()/2 - 102.0f * mScale;
        int index = 0;
        for (int row = 0; row < 2; row++)
        {
            float rowPos = (1-row) * SEPARATOR * mScale + buttonTop;
            for (int col = 0; col < 4; col++)
            {
                float colPos = col * SEPARATOR * mScale + buttonLeft;
                mLevelButton[index].SetCenterPosition(colPos, rowPos);
                index++;
            }
        }

        mLeftButton.SetCenterPosition(buttonLeft - SEPARATOR_SMALL * mScale, Gdx.graphics.getHeight()/2);
        mRightButton.SetCenterPosition(buttonLeft + 612 * mScale + SEPARATOR_SMALL * mScale, Gdx.graphics.getHeight()/2);
        mTitle.SetCenterPosition(Gdx.graphics.getWidth()/2, 900 * mScale);
        mStatLeft = (Gdx.graphics.getWidth() - mStatisticsPixmap.getWidth() * mScale) * 0.5f;
        mStatBottom = (128.0f - mStatisticsPixmap.getHeight() * 0.5f) * mScale;
    }

    @Override
    public void pause()
    {

    }

    @Override
    public void resume()
    {

    }

    @Override
    public void hide()
    {

    }

    @Override
    public void dispose()
    {
        // Needs show() to have run, since every field released here is created there.
        mStage.dispose();
        mBackButton.dispose();
        mUpgradeButton.dispose();
        mLeftButton.dispose();
        mRightButton.dispose();
        mAchievementsButton.dispose();
        mTitle.dispose();
        for (int i = 0; i < mLevelButton.length; i++) mLevelButton[i].dispose();
        mBackground.dispose();
        mFont.dispose();
        mFontPixmap.dispose();
        for (int i = 0; i < mLevelStatus.length; i++) mLevelStatus[i].dispose();
        mMedal.dispose();
        mLock.dispose();
        mUpgradeNotDone.dispose();
        mStatisticsOverall.dispose();
        mStatisticsPixmap.dispose();
    }

    @Override
    public boolean keyDown(int keycode)
    {
        return false;
    }

    @Override
    public boolean keyUp(int keycode)
    {
        // Every key release returns true, so the stage never gets keyUp; Back or Escape returns to
        // the start screen.
        if (keycode == Keys.BACK || keycode == Keys.ESCAPE)
        {
            mGame.setScreen(new StartScreen(mGame));
        }
        return true;
    }

    @Override
    public boolean keyTyped(char character)
    {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // Returning false passes touches on to the stage, where the buttons handle them.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer)
    {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY)
    {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY)
    {
        return false;
    }

    /**
     * Binds the eight buttons to the levels of mPage with the same status-to-texture mapping as
     * show(); page 2 binds mLevelData[16] to [23]. Button ids stay 0 to 7, so a clicked level is
     * identified by its data, not its id.
     */
    private void UpdateLevelPage()
    {
        int first_level = mPage * 8;
        int index = 0;
        for (int level = first_level; level < first_level + 8; level++)
        {
            int stateNr = 0;
            LevelData data = mGame.mSettings.mLevelData[level];
            switch (data.mStatus)
            {
                case LevelData.STATUS_OPEN:
                    stateNr = 0;
                    break;
                case LevelData.STATUS_SOLVED:
                    stateNr = 2;
                    break;
                case LevelData.STATUS_FAILED:
                    stateNr = 1;
                    break;
                case 3:
                    stateNr = 0;
                    break;
                default:
                    break;
            }

            mLevelButton[index].SetData(data, mLevelStatus[stateNr]);
            index++;
        }
    }

    @Override
    public void onButtonClicked(MyButton button)
    {
        switch (button.GetId())
        {
            case BUTTON_BACK:
                mGame.setScreen(new StartScreen(mGame));
                break;

            case BUTTON_UPGRADE:
                // With the pack already bought a toast is shown, German for suffix "de" and
                // English otherwise; without it the upgrade screen opens.
                if (mGame.mSettings.mLevelPack1)
                {
                    if (mGame.mSettings.mLanguageSuffix.equalsIgnoreCase("de"))
                    {
                        mGame.ShowToast("Du hast das Upgrade bereits gekauft.");
                    }
                    else
                    {
                        mGame.ShowToast("You already purchased the upgrade.");
                    }
                }
                else
                    mGame.setScreen(new UpgradeScreen(mGame));
                break;

            case BUTTON_LEFT:
                // The counter goes up before the bounds check, so clicks on page 0 still count.
                mButtonLeftPressed++;
                if (mPage > 0)
                {
                    mPage--;
                    UpdateLevelPage();
                }
                break;

            case BUTTON_RIGHT:
                mButtonRightPressed++;
                if (mPage < 7)
                {
                    mPage++;
                    UpdateLevelPage();
                }
                break;

            case BUTTON_ACHIEVEMENTS:
                mGame.setScreen(new AchievementScreen(mGame, AchievementScreen.LAST_LEVEL));
                break;

            default:
                // Only level buttons with bound data get here; the title also has an unlisted id
                // but is not a MyLevelButton and is skipped.
                if (button instanceof MyButtonLevel && button.GetData() != null)
                {
                    LevelData data = (LevelData) (button.GetData());
                    boolean go = false;
                    if (!data.mLocked)
                    {
                        go = true;
                    }
                    else
                    {
                        // Pressing both page buttons more than ten times unlocks every level
                        if (mButtonLeftPressed > 10 && mButtonRightPressed > 10)
                        {
                            go = true;
                        }
                    }

                    if (go)
                    {
                        // The class name comes from the 1-based level number padded to three
                        // digits, so level 7 gives MyLevel__007; Locale.ROOT keeps the digits
                        // ASCII. The class needs a public constructor taking BombDisarm.
                        String path_and_file = String.format(Locale.ROOT, "de.dravilix.bombdisarm.levels.MyLevel__%03d", data.mNumber);
                        MyLevel level = null;
                        // Any failure, from a missing class or constructor, an exception inside it
                        // or the cast, is caught and leaves level null, so the click does nothing.
                        try {
                            Constructor<?> constructor = Class.forName(path_and_file).getConstructor(BombDisarm.class);
                            Object instance = constructor.newInstance(mGame);
                            level = (MyLevel)instance;
                        } catch (Exception e) {
                            // level class not available
                        }

                        if (level != null) {
                            boolean first_run = false;
                            // Only level 1 opens the tutorial screen flagged as a first run.
                            if (data.mNumber == 1) first_run = true;
                            mGame.setScreen(new TutorialScreen(mGame, level, first_run));
                        }
                    }
                    else
                    {
                        if (mGame.mSettings.mLanguageSuffix.equalsIgnoreCase("de"))
                        {
                            mGame.ShowToast("Dieses Level ist noch gesperrt. Bitte zuerst die Level davor l\u00f6sen.");
                        }
                        else
                        {
                            mGame.ShowToast("This level is currently locked. Please solve the previous levels first.");
                        }
                    }
                }
                break;
        }
    }
}
