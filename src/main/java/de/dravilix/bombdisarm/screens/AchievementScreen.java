/*
 * Shows the achievements screen: a 2 by 4 grid of achievement buttons, a title, a back button, a
 * statistics banner with star and medal counts, and a description image for the selected
 * achievement. The constructor refreshes achievement data, and show() then builds every texture,
 * font and actor from it. Layout is in units of one thousandth of the screen height through
 * mScale. Clicks on buttons arrive in onButtonClicked, which tracks one selection in mSelected.
 * render() draws that selection's description, and the back button or the back or escape key
 * leaves for the page given at construction.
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
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.data.AchievData;
import de.dravilix.bombdisarm.data.MyButton;
import de.dravilix.bombdisarm.data.MyButtonAchiev;
import de.dravilix.bombdisarm.data.MyButtonDefault;

import java.util.Locale;

public class AchievementScreen
        implements Screen, InputProcessor, MyButton.OnButtonClicked
{
	private static final String TAG = "AchievementScreen";

	/**
	 * Tells ReturnPage where to go: LAST_MAIN opens StartScreen and any other value opens
	 * LevelScreen.
	 */
	public static final int LAST_MAIN	= 0;
	public static final int LAST_LEVEL	= 1;

	/**
	 * Button id for the back button; it must stay clear of the grid ids 0 to 7 and the title's id
	 * of -1.
	 */
	private static final int BUTTON_BACK	= 1000;

	private static final float SEPARATOR		= 204.0f;
	private static final float SEPARATOR_SMALL	= 156.0f;

	private BombDisarm mGame	= null;

	private Stage 				mStage				= null;
	private ScreenViewport		mViewport			= null;
	private MyButtonDefault		mBackButton			= null;
	private MyButtonDefault		mTitle				= null;
	/**
	 * One button per achievement; the index is also the button id and the index into mAchievInfo
	 * and the achievement data.
	 */
	private MyButtonAchiev[] 	mAchievementButton	= new MyButtonAchiev[8];

	private Texture mBackground= null;

	private BitmapFont 				mFont			= null;
	private float						mScale			= 0.0f;
	private BitmapFont.BitmapFontData 	mFontData		= null;
	private Pixmap						mFontPixmap		= null;

	/**
	 * Frames 0 and 1 are unsolved and solved, and 2 and 3 are the same pair when selected, so
	 * adding 2 to the solved flag picks the selected frame.
	 */
	private Texture[] mAchievStatus	= new Texture[4];
	private Texture[] mAchievInfo	= new Texture[8];
	private Texture mMedal			= null;

	private int mLastPage	= LAST_MAIN;
	/**
	 * Id of the selected achievement, or -1 when none is selected; render() and onButtonClicked()
	 * both test it against -1.
	 */
	private int mSelected	= -1;

	private Texture mStatisticsOverall	= null;
	private Pixmap mStatisticsPixmap	= null;
	private float  mStatLeft			= 0.0f;
	private float  mStatBottom			= 0.0f;
	private float  mStringBottom		= 0.0f;
	private String mStarsString			= "";
	private String mMedalsString		= "";

	public AchievementScreen(BombDisarm game, int last)
	{
		mGame= game;
		mLastPage= last;

		// Runs before show() reads the achievement data to build the buttons.
		mGame.mSettings.UpdateAchievements();
	}

	public void show()
	{
		mGame.mAndroidResolver.MakeFullscreen();

		mViewport= new ScreenViewport();
		mStage= new Stage(mViewport);
		// This screen comes before the stage, so key events reach keyUp first, while the touch
		// handlers return false and let touches fall through to the stage's buttons.
		InputMultiplexer input= new InputMultiplexer(this, mStage);
		Gdx.input.setInputProcessor(input); // combines Stage + back key
		Gdx.input.setCatchBackKey(true);

		// Layout is expressed for a screen 1000 units high; with a height of 720 the scale is
		// 0.72, so the back button centre at 128 units lands at about 92 pixels.
		mScale= Gdx.graphics.getHeight() / 1000.0f;

		mBackground	= new Texture(Gdx.files.internal("main/bgfinal.png"));
		mMedal		= new Texture(Gdx.files.internal("main/achiev.png"));

		Texture t= new Texture(Gdx.files.internal("main/statistics.png"));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		if (!t.getTextureData().isPrepared())
			t.getTextureData().prepare();

		// The statistics image is kept as a writable pixmap so that the counts can be drawn into
		// it later; only the loading texture is disposed here.
		mStatisticsPixmap = t.getTextureData().consumePixmap();
		t.dispose();

		// Font for title and button
		mFont= new BitmapFont(Gdx.files.internal("fonts/myfont.fnt"));
		mFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// font file and glyphs for special needs
		mFontData= new BitmapFont.BitmapFontData(Gdx.files.internal("fonts/myfont.fnt"), false);
		mFontPixmap= new Pixmap(Gdx.files.internal("fonts/myfont_0.png"));

		// Color frames
		mAchievStatus[0]= new Texture(Gdx.files.internal("main/button_achiev_000.png"));
		mAchievStatus[1]= new Texture(Gdx.files.internal("main/button_achiev_001.png"));
		mAchievStatus[2]= new Texture(Gdx.files.internal("main/button_achiev_sel_000.png"));
		mAchievStatus[3]= new Texture(Gdx.files.internal("main/button_achiev_sel_001.png"));

		// Informations
		for (int i= 0; i < mAchievInfo.length; ++i)
		{
			// The %03d pads the id to three digits, so id 5 with suffix s loads
			// main/achieve_005_s.png.
			String s= String.format(Locale.ROOT, "main/achieve_%1$03d_%2$s.png", i, mGame.mSettings.mLanguageSuffix);
			mAchievInfo[i]= new Texture(Gdx.files.internal(s));
			mAchievInfo[i].setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		mBackButton= new MyButtonDefault(BUTTON_BACK, new Texture(Gdx.files.internal("main/button_back.png")));
		mBackButton.SetScreenScale(mScale);
		mBackButton.SetCenterPosition(128.0f * mScale, 128.0f * mScale);
		mBackButton.SetOnTouchScale(1.1f);
		mBackButton.SetOnButtonClicked(this);
		mStage.addActor(mBackButton);

		// Grid start position
		float x= Gdx.graphics.getWidth() / 2 - (306.0f * mScale);
		float y= Gdx.graphics.getHeight() / 2 - (102.0f * mScale);

		for (int id= 0, row= 0; row < 2; ++row)
		{
			// Row 0 is drawn 204 units above row 1, which puts the two rows at 102 units above and
			// below the vertical centre.
			float yPos= y + ((1 - row) * SEPARATOR * mScale);

			for (int col= 0; col < 4; ++col, ++id)
			{
				float xPos= x + (col * SEPARATOR * mScale);

				// Select proper color frame
				AchievData data= mGame.mSettings.mAchievData[id];
				int stat= data.GetStatus(mGame.mSettings);
				// The solved flag 0 or 1 picks the unselected frame; the selected frames are
				// applied later by SetImage.
				int status= (stat== AchievData.STATUS_SOLVED ? 1 : 0); // 0,1
				mAchievementButton[id]= new MyButtonAchiev(id, mAchievStatus[status], data, mFont, mFontData, mFontPixmap, mMedal);
				mAchievementButton[id].SetScreenScale(mScale);
				mAchievementButton[id].SetCenterPosition(xPos, yPos);
				mAchievementButton[id].SetOnTouchScale(1.1f);
				mAchievementButton[id].SetOnButtonClicked(this);
				mStage.addActor(mAchievementButton[id]);
			}
		}

		String s= String.format("main/text_achiev_%1$s.png", mGame.mSettings.mLanguageSuffix);
		mTitle= new MyButtonDefault(-1, new Texture(Gdx.files.internal(s)));
		mTitle.SetScreenScale(mScale);
		mTitle.SetCenterPosition(Gdx.graphics.getWidth() / 2, 900 * mScale);
		mStage.addActor(mTitle);

		// Position of statistics below achievements
		mStatLeft	= (Gdx.graphics.getWidth() - (mStatisticsPixmap.getWidth() * mScale)) * 0.5f;
		// Centres the banner vertically at 128 units, the same height as the back button's centre.
		mStatBottom	= (128.0f - (mStatisticsPixmap.getHeight() * 0.5f)) * mScale;

		mStarsString	= Integer.toString(mGame.mSettings.GetStars());
		mMedalsString	= Integer.toString(mGame.mSettings.GetMedals());

		GlyphLayout layout= new GlyphLayout();
		layout.setText(mFont, mStarsString);

		// Both counts share one y that is computed from the layout height of the star string; with
		// a pixmap 100 high and a text height of 40, y is 70 plus 10, which is 80.
		MyButton.WriteTextToPixmap(mStatisticsPixmap, mFontPixmap, mFontData, 100,
				(int)(0.5 * (mStatisticsPixmap.getHeight() + layout.height)) + 10,
				mStarsString);

		MyButton.WriteTextToPixmap(mStatisticsPixmap, mFontPixmap, mFontData, 300,
				(int)(0.5 * (mStatisticsPixmap.getHeight() + layout.height)) + 10,
				mMedalsString);

		// The texture is built after the text has been written, so it includes both counts.
		mStatisticsOverall= new Texture(mStatisticsPixmap);
		mStatisticsOverall.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	private void ReturnPage()
	{
		if (mLastPage== LAST_MAIN)
			mGame.setScreen(new StartScreen(mGame));
		else
			mGame.setScreen(new LevelScreen(mGame, null));
	}

	// Image index depending on new status
	private void SetImage(int id, boolean selected)
	{
		AchievData data= mGame.mSettings.mAchievData[id];

		// Get recent state
		data.ComputeStatus(mGame.mSettings);
		int status= data.GetStatus(null);
		status= (status== AchievData.STATUS_SOLVED ? 1 : 0); // 0,1 frame

		if (selected)
			status+= 2; // 2,3 selected frame

		mAchievementButton[mSelected].SetData(data, mAchievStatus[status]);
	}

	public void onButtonClicked(MyButton button)
	{
		if (button.GetId()== BUTTON_BACK)
			ReturnPage();
		else
		{
			// Clicking the selected achievement again clears the selection and hides its
			// description.
			if (button.GetId() == mSelected) // reset
			{
				SetImage(mSelected, false);
				mSelected= -1;
			}
			else
			{
				// The old selection is switched back to its unselected frame before mSelected
				// changes, because SetImage updates the button at mSelected.
				if (mSelected > -1) // previous selected medal available
					SetImage(mSelected, false);

				mSelected= button.GetId(); // new selection

				SetImage(mSelected, true);
			}
		}
	}

	public void render(float delta)
	{
		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

		Batch batch= mStage.getBatch();
		// The background, statistics and description are drawn before stage.draw(), so the buttons
		// appear on top of them.
		batch.begin();
			batch.draw(mBackground, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			batch.draw(mStatisticsOverall, mStatLeft, mStatBottom, mStatisticsPixmap.getWidth() * mScale, mStatisticsPixmap.getHeight() * mScale);
			if (mSelected > -1) // achievement selected
			{
				float x= (Gdx.graphics.getWidth() - (mAchievInfo[mSelected].getWidth() * mScale)) * 0.5f;
				// Centres the description image vertically at 780 units, between the grid and the
				// title at 900.
				float y= (780.0f - (mAchievInfo[mSelected].getHeight() * 0.5f)) * mScale;
				batch.draw(mAchievInfo[mSelected], x, y, mAchievInfo[mSelected].getWidth() * mScale, mAchievInfo[mSelected].getHeight() * mScale);
			}
		batch.end();

		mStage.act(Gdx.graphics.getDeltaTime());
		mStage.draw();
	}

	public void resize(int width, int height)
	{
		// Positions are recomputed with the mScale that was set in show(), using the same formulas
		// show() uses.
		mViewport.update(width, height, true);

		mBackButton.SetCenterPosition(128.0f * mScale, 128.0f * mScale);

		float x= Gdx.graphics.getWidth() / 2 - (306.0f * mScale);
		float y= Gdx.graphics.getHeight() / 2 - (102.0f * mScale);

		for (int id= 0, row= 0; row < 2; ++row)
		{
			float yPos= y + ((1 - row) * SEPARATOR * mScale);

			for (int col= 0; col < 4; ++col, ++id)
			{
				float xPos= x + (col * SEPARATOR * mScale);
				mAchievementButton[id].SetCenterPosition(xPos, yPos);
			}
		}

		mTitle.SetCenterPosition(Gdx.graphics.getWidth() / 2, 900 * mScale);

		// Position of statistics below achievements
		mStatLeft	= (Gdx.graphics.getWidth() - (mStatisticsPixmap.getWidth() * mScale)) * 0.5f;
		mStatBottom	= (128.0f - (mStatisticsPixmap.getHeight() * 0.5f)) * mScale;
	}

	public void hide()
	{
	}

	public void pause()
	{
	}

	public void resume()
	{
	}

	public void dispose()
	{
		// Each texture, font, pixmap and button made in show() is disposed here.
		mStage.dispose();
		mBackButton.dispose();
		mTitle.dispose();
		mBackground.dispose();
		mFont.dispose();
		mFontPixmap.dispose();
		for (int i= 0; i < mAchievStatus.length; ++i)
			mAchievStatus[i].dispose();
		mMedal.dispose();
		for (int i= 0; i < mAchievementButton.length; ++i)
			mAchievementButton[i].dispose();
		for (int i= 0; i < mAchievInfo.length; ++i)
			mAchievInfo[i].dispose();
		mStatisticsOverall.dispose();
		mStatisticsPixmap.dispose();
	}

	public boolean keyDown(int keycode)
	{
		return false;
	}

	public boolean keyUp(int keycode)
	{
		if (keycode== Keys.BACK || keycode == Keys.ESCAPE)
			ReturnPage();
		// Returns true for every key, so no key-up event reaches the stage.
		return true;
	}

	public boolean keyTyped(char character)
	{
		return false;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}

	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		return false;
	}

	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}
}
