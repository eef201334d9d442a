/*
 * Builds a level-select button image and turns it into the drawable texture. It draws the level
 * number onto the background, then either a row of medal icons or, for a locked level without
 * medals, a lock icon, all into the button's pixmap. The constructor stores the font sources,
 * takes pixmaps from the medal, lock and not-upgraded textures, measures the number text through
 * SetDataInternal, then calls Init. SetData replaces the background pixmap and redraws everything.
 * Icons are drawn only inside the text branch, so without font sources neither medals nor the lock
 * appear.
 */
package de.dravilix.bombdisarm.data;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

//#############################################################################
public class MyButtonLevel extends MyButton
{
    private static final String TAG = MyButtonLevel.class.getSimpleName();

    //-------------------------------------------------------------------------
    private LevelData mData = null;
    private BitmapFont              mFont = null;
    private BitmapFont.BitmapFontData mFontData = null;
    private Pixmap          mFontPixmap = null;
    private String          mText = "";
    private Pixmap          mMedalPixmap = null;
    private Pixmap          mLockPixmap = null;
    private Pixmap          mNotUpgradedPixmap = null;
    private float                   mTextWidthOriginal = 0;
    private float                   mTextHeightOriginal = 0;

    //-------------------------------------------------------------------------
    public MyButtonLevel(int id, Texture buttonTexture,
                         LevelData data,
                         BitmapFont font, BitmapFont.BitmapFontData fontData,
                         Pixmap fontPixmap,
                         Texture medalTexture, Texture lockTexture,
                         Texture notUpgradedTexture)
    {
        super(buttonTexture);

        mFont       = font;
        mFontData   = fontData;
        mFontPixmap = fontPixmap;

        // Each icon texture is prepared if needed and its pixmap is taken, so the icon can later
        // be copied into the button pixmap with drawPixmap.
        if (medalTexture != null)
        {
            if (!medalTexture.getTextureData().isPrepared())
                medalTexture.getTextureData().prepare();
            mMedalPixmap = medalTexture.getTextureData().consumePixmap();
        }
        if (lockTexture != null)
        {
            if (!lockTexture.getTextureData().isPrepared())
                lockTexture.getTextureData().prepare();
            mLockPixmap = lockTexture.getTextureData().consumePixmap();
        }
        if (notUpgradedTexture != null)
        {
            if (!notUpgradedTexture.getTextureData().isPrepared())
                notUpgradedTexture.getTextureData().prepare();
            mNotUpgradedPixmap = notUpgradedTexture.getTextureData().consumePixmap();
        }

        // createTexture is false, so only the text and its size are set before Init runs.
        SetDataInternal(data, false);
        Init(id, buttonTexture);
    }

    //-------------------------------------------------------------------------
    public void SetData(LevelData data, Texture background)
    {
        super.dispose();    // the old pixmap and its texture
        if (!background.getTextureData().isPrepared())
            background.getTextureData().prepare();
        // The background must not be null; its pixmap replaces mPixmap and receives the number and
        // icons.
        mPixmap = background.getTextureData().consumePixmap();

        SetDataInternal(data, true);
    }

    //-------------------------------------------------------------------------
    private void SetDataInternal(LevelData data, boolean createTexture)
    {
        mData = data;
        // A null data leaves the text, its size and the current image unchanged.
        if (mData != null)
        {
            // The level number becomes the text, e.g. 12 gives "12".
            mText = Integer.toString(mData.mNumber);

            GlyphLayout layout = new GlyphLayout();
            layout.setText(mFont, mText);

            mTextWidthOriginal  = layout.width;
            mTextHeightOriginal = layout.height;

            if (createTexture)
                CreateTextureFromPixmap();
        }
    }

    //-------------------------------------------------------------------------
    @Override
    public void CreateTextureFromPixmap()
    {
        // Text and icons are drawn only when both font sources are set and the text is not empty.
        if (mFontPixmap != null && mFontData != null && mText.length() > 0)
        {
            WriteTextToPixmap(mPixmap, mFontPixmap, mFontData,
                    (int)((mPixmap.getWidth() -mTextWidthOriginal) *0.5),
                    (int)((mPixmap.getHeight()+mTextHeightOriginal)*0.5)-30,
                          mText);

            // Medals take precedence: the lock is considered only when GetNrMedals returns zero or
            // less.
            int medals = mData.GetNrMedals();
            if (medals > 0)
            {
                // Example: a 200×150 button with 32×32 medals gives y = (150-32)*0.5+36 = 95 and a
                // start x = (200-32)*0.5-50 = 34. Three medals then land at x 34, 84 and 134, a
                // 50-pixel step that centres the middle one.
                int y = (int)((mPixmap.getHeight()-mMedalPixmap.getHeight())*0.5) +36;
                int x = (int)((mPixmap.getWidth()-mMedalPixmap.getWidth())*0.5) -50;
                for (int m = 0; m < medals; ++m)
                {
                    mPixmap.drawPixmap(mMedalPixmap,
                            0,0, mMedalPixmap.getWidth(),mMedalPixmap.getHeight(),
                            x +m*50, y, mMedalPixmap.getWidth(),mMedalPixmap.getHeight());
                }
            }
            else
            {
                // A locked level without medals gets the lock centred horizontally, at the same
                // 36-pixel offset from the vertical centre as the medals.
                if (mData.mLocked)
                {
                    int y = (int) ((mPixmap.getHeight() - mLockPixmap.getHeight()) * 0.5) + 36;
                    int x = (int) ((mPixmap.getWidth() - mLockPixmap.getWidth()) * 0.5);
                    mPixmap.drawPixmap(mLockPixmap,
                            0, 0, mLockPixmap.getWidth(), mLockPixmap.getHeight(),
                            x, y, mLockPixmap.getWidth(), mLockPixmap.getHeight());
                }
            }
        }

        // A new linearly filtered Texture is built from the finished pixmap on every call.
        Texture texture = new Texture(mPixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        super.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
    }

    //-------------------------------------------------------------------------
    @Override
    public Object GetData() { return mData; }

    //-------------------------------------------------------------------------
    @Override
    public void dispose()
    {
        // All three icon pixmaps were consumed in the constructor and belong to this button, so
        // each non-null one is released after super.dispose().
        super.dispose();
        if (mMedalPixmap != null) mMedalPixmap.dispose();
        if (mLockPixmap != null) mLockPixmap.dispose();
        if (mNotUpgradedPixmap != null) mNotUpgradedPixmap.dispose();
    }
}
