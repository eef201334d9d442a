/*
 * Plain button whose image is the button texture with nothing drawn on it: CreateTextureFromPixmap
 * turns the inherited pixmap into a linearly filtered drawable, and GetData returns null.
 */
package de.dravilix.bombdisarm.data;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

//#############################################################################
public class MyButtonDefault extends MyButton
{
    private static final String TAG = "MyButtonDefault";

    //-------------------------------------------------------------------------
    public MyButtonDefault(int id, Texture buttonTexture)
    {
        super(id, buttonTexture);
        // The caller's texture is disposed during construction, so callers must not use or dispose
        // it again afterwards.
        buttonTexture.dispose();    // its image lives on in the pixmap and the texture made from it
    }

    //-------------------------------------------------------------------------
    @Override
    public void CreateTextureFromPixmap()
    {
        // Each call creates a new Texture from the current pixmap.
        Texture texture = new Texture(mPixmap);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        super.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
    }

    //-------------------------------------------------------------------------
    @Override
    public Object GetData() { return null; }

    //-------------------------------------------------------------------------
    @Override
    public void dispose() { super.dispose(); }
}
