/*
 * Two-state button that shows one of two supplied textures. The on texture is also passed to
 * MyButton as the base image, and SetImage switches the drawable directly to either stored texture
 * without going through a pixmap.
 */
package de.dravilix.bombdisarm.data;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

//#############################################################################
public class MyButtonSwitch extends MyButton
{
    private static final String TAG = "MyButtonSwitch";

    //-------------------------------------------------------------------------
    private Texture[] mTextures = new Texture[2];

    //-------------------------------------------------------------------------
    public MyButtonSwitch(int id, Texture buttonTextureOn, Texture buttonTextureOff)
    {
        super(id, buttonTextureOn);
        // Index 0 holds the on texture and index 1 the off texture; both get linear filtering.
        mTextures[0] = buttonTextureOn;
        mTextures[0].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mTextures[1] = buttonTextureOff;
        mTextures[1].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        if (!mTextures[1].getTextureData().isPrepared())
            mTextures[1].getTextureData().prepare();
    }

    //-------------------------------------------------------------------------
    @Override
    public void CreateTextureFromPixmap()
    {
        Texture texture = new Texture(mPixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        super.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
    }

    //-------------------------------------------------------------------------
    public void SetImage(int i)
    {
        // i must be 0 or 1; each call wraps the stored texture in a new drawable and creates no
        // new Texture.
        super.setDrawable(new TextureRegionDrawable(new TextureRegion(mTextures[i])));
    }

    //-------------------------------------------------------------------------
    @Override
    public Object GetData() { return null; }

    //-------------------------------------------------------------------------
    @Override
    public void dispose()
    {
        super.dispose();
        // The button owns both supplied textures and disposes them, so callers must not dispose or
        // reuse them.
        mTextures[0].dispose();
        mTextures[1].dispose();
    }
}
