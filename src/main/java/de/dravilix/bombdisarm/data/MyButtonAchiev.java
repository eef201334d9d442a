/*
 * Builds an achievement button image by drawing the completion percentage, taken from the font
 * pixmap, onto the button's pixmap and turning that pixmap into the drawable texture. The
 * constructor stores the font sources and takes a medal pixmap. It then sets and measures the text
 * through SetDataInternal without building a texture, and calls Init. SetData later swaps in a
 * fresh background pixmap and rebuilds through CreateTextureFromPixmap. The text size measured in
 * SetDataInternal drives the placement in CreateTextureFromPixmap, so the text must be set before
 * the texture is built.
 */
package de.dravilix.bombdisarm.data;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.Locale;

//#############################################################################
public class MyButtonAchiev extends MyButton
{
    private static final String TAG = MyButtonAchiev.class.getSimpleName();

    //-------------------------------------------------------------------------
    private AchievData mData = null;
    private BitmapFont              mFont = null;
    private BitmapFont.BitmapFontData mFontData = null;
    private Pixmap          mFontPixmap = null;
    private String          mText = "";
    private Pixmap          mMedalPixmap = null;
    /**
     * Size of mText as laid out with mFont; measured in SetDataInternal and used to place the text
     * in CreateTextureFromPixmap.
     */
    private float                   mTextWidthOriginal = 0;
    private float                   mTextHeightOriginal = 0;

    //-------------------------------------------------------------------------
    public MyButtonAchiev(int id, Texture buttonTexture,
                          AchievData data,
                          BitmapFont font, BitmapFont.BitmapFontData fontData,
                          Pixmap fontPixmap, Texture medalTexture)
    {
        super(buttonTexture);

        mFont       = font;
        mFontData   = fontData;
        mFontPixmap = fontPixmap;

        if (medalTexture != null)
        {
            // consumePixmap needs prepared texture data, so data that is not yet prepared is
            // prepared first.
            if (!medalTexture.getTextureData().isPrepared())
                medalTexture.getTextureData().prepare();
            mMedalPixmap = medalTexture.getTextureData().consumePixmap();
        }

        // createTexture is false here, so only the text and its measured size are set before Init
        // runs.
        SetDataInternal(data, false);
        Init(id, buttonTexture);
    }

    //-------------------------------------------------------------------------
    public void SetData(AchievData data, Texture background)
    {
        super.dispose();    // the old pixmap and its texture
        if (!background.getTextureData().isPrepared())
            background.getTextureData().prepare();
        // The background must not be null; its pixmap becomes the new mPixmap that the text is
        // drawn onto.
        mPixmap = background.getTextureData().consumePixmap();

        SetDataInternal(data, true);
    }

    //-------------------------------------------------------------------------
    private void SetDataInternal(AchievData data, boolean createTexture)
    {
        mData = data;
        // A null data leaves mText, the measured size and the current image as they were.
        if (mData != null)
        {
            int percentage = mData.GetPercentage(null);
            // With a percentage of 75 this gives "75%": the doubled percent sign in the format
            // yields a literal percent sign.
            mText = String.format(Locale.ROOT, "%d%%", percentage);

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
        // Text is drawn only when both font sources are set and mText is not empty; otherwise the
        // background pixmap is converted as it is.
        if (mFontPixmap != null && mFontData != null && mText.length() > 0)
            WriteTextToPixmap(mPixmap, mFontPixmap, mFontData,
                              (int)((mPixmap.getWidth() -mTextWidthOriginal) *0.5),
                              (int)((mPixmap.getHeight()+mTextHeightOriginal)*0.5)-30,
                              mText);

        // A new Texture is built from the modified pixmap on every call; linear filtering smooths
        // it when the button is scaled.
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
        super.dispose();
        // The medal pixmap was consumed in the constructor and belongs to this button, so it is
        // released here after super.dispose().
        if (mMedalPixmap != null) mMedalPixmap.dispose();
    }
}
