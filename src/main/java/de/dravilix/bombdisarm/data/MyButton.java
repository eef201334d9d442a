/*
 * Displays a scene2d Image that keeps a stored center point, resizes by a touch scale while
 * pressed and reports a release inside its bounds to an OnButtonClicked listener. Init copies the
 * texture into mPixmap, records the base size, installs the touch listener and finally lets the
 * subclass build its texture via CreateTextureFromPixmap. The touch handlers re-center on the
 * stored point after each resize. WriteTextToPixmap draws bitmap-font text into a pixmap.
 */
package de.dravilix.bombdisarm.data;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Class MyButton is a base class for all image buttons. It knows its center position, scales
 * itself while touched and manages a pixmap of its texture. Derived classes have to fill this
 * texture and return data stored in this class. Clicks are reported through OnButtonClicked.
 */
public abstract class MyButton extends Image {
    private static final String TAG = MyButton.class.getSimpleName();

    /**
     * Called at the end of Init, once mPixmap and the base size are set.
     */
    public abstract void CreateTextureFromPixmap();
    public abstract Object GetData();

    /**
     * Set only by Init from the texture data; dispose relies on it being set.
     */
    protected Pixmap    mPixmap = null;

    private boolean mTouched = false;

    private OnButtonClicked mListenerButtonClicked = null;
    protected int mIndex = -1;
    protected float mPositionCenterX = 0;
    protected float mPositionCenterY = 0;
    protected float mWidthOriginal   = 0;
    protected float mHeightOriginal  = 0;
    protected float mTouchScale      = 1;


    public interface OnButtonClicked
    {
        void onButtonClicked(MyButton button);
    }

    /**
     * public constructor, calls derived class to store data
     * into a pixmap and then the pixmap in a texture
     */
    public MyButton(int index, Texture texture)
    {
        super(texture);
        // Init calls the abstract CreateTextureFromPixmap, so from this constructor it runs before
        // the subclass's own field initialisers.
        Init(index, texture);
    }

    /**
     * constructor without creating the texture, used by derived classes
     */
    public MyButton(Texture texture)
    {
        super(texture);
    }

    /**
     * Derived classes using the single-argument constructor must call this themselves to get the
     * pixmap, the touch listener and their texture.
     */
    protected void Init(int index, Texture texture)
    {
        // create a pixmap from the original texture
        if (!texture.getTextureData().isPrepared())
        {
            // consumePixmap needs prepared texture data, so preparation is done first when it is
            // missing.
            texture.getTextureData().prepare();
        }
        mPixmap = texture.getTextureData().consumePixmap();

        mIndex = index;

        mWidthOriginal = getWidth();
        mHeightOriginal = getHeight();

        setBounds(0,0, getWidth(), getHeight());
        setTouchable(Touchable.enabled);
        this.addListener(new InputListener() {

            @Override
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                mTouched = true;

                setWidth(mWidthOriginal * mTouchScale);
                setHeight(mHeightOriginal * mTouchScale);
                // Re-center after resizing: width 100, height 50, scale 1.2 and center (200, 300)
                // give a size of 120 by 60 at (140, 270).
                setPosition( (mPositionCenterX - (getWidth() / 2) ), (mPositionCenterY - (getHeight() / 2) ));

                return true;
            }

            @Override
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                if( mTouched )
                {
                    mTouched = false;

                    setWidth(mWidthOriginal);
                    setHeight(mHeightOriginal);
                    setPosition( (mPositionCenterX - (getWidth() / 2) ), (mPositionCenterY - (getHeight() / 2) ));

                    // x and y are local coordinates, so the click fires only when the release lies
                    // strictly inside the restored size.
                    if( x > (0.0f) && y > (0.0f) && x < (getWidth()) && y < (getHeight())
                            && mListenerButtonClicked != null )
                    {
                        mListenerButtonClicked.onButtonClicked( MyButton.this );
                    }

                }
            }
        });

        CreateTextureFromPixmap();
    }

    public void SetCenterPosition(float x, float y)
    {
        mPositionCenterX = x;
        mPositionCenterY = y;

        // Uses the current size; SetScreenScale does not re-center, so call this after it.
        setPosition( (mPositionCenterX - (getWidth() / 2) ), (mPositionCenterY - (getHeight() / 2) ));
    }

    public void SetOnTouchScale(float scale)
    {
        mTouchScale = scale;
    }

    public void SetScreenScale(float scale)
    {
        // Scales the stored base size, so repeated calls compound: 0.5 twice leaves a quarter.
        mWidthOriginal *= scale;
        mHeightOriginal *= scale;

        setWidth(mWidthOriginal);
        setHeight(mHeightOriginal);
    }

    public int GetId()
    {
        return mIndex;
    }

    public void SetOnButtonClicked(OnButtonClicked listener)
    {
        mListenerButtonClicked = listener;
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);

        TextureRegionDrawable trd = (TextureRegionDrawable) getDrawable();

        trd.draw(batch, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    public static void WriteTextToPixmap(Pixmap pixmapDest, Pixmap pixmapSource, BitmapFont.BitmapFontData data, int x, int y, String text)
    {
        pixmapDest.setFilter(Pixmap.Filter.BiLinear);

        int startDx = x;

        char strAsc[] = text.toCharArray();
        for(int i=0; i<strAsc.length; i++)
        {
            // Each character of text must have a glyph in data, since the glyph's fields are read
            // directly.
            BitmapFont.Glyph glyph = data.getGlyph(strAsc[i]);

            pixmapDest.drawPixmap(pixmapSource, glyph.srcX, glyph.srcY, glyph.width, glyph.height,
                    (startDx + glyph.xoffset), (y + glyph.yoffset), glyph.width, glyph.height);

            // Glyph regions are copied one to one from pixmapSource; xoffset and yoffset shift
            // each glyph, and xadvance moves the pen right.
            startDx += glyph.xadvance;
        }
    }

    /**
     * Frees mPixmap and the texture behind the current drawable; this requires Init to have run.
     */
    public void dispose() {
        mPixmap.dispose();
        ((TextureRegionDrawable) getDrawable()).getRegion().getTexture().dispose();
    }
}
