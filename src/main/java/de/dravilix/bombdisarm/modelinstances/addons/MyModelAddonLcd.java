/*
 * Shows one randomly chosen text on a static LCD add-on model. Load builds the model through the
 * superclass, loads the text atlas and the info paper, then calls Generate. Generate picks an
 * atlas region at random, records its index in the shared GameProps and puts that region on the
 * model's Text material. The add-on is marked solved at load and ignores touches and updates, so
 * the chosen text stays fixed until Free disposes the atlas.
 */
package de.dravilix.bombdisarm.modelinstances.addons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.data.GameSettings;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.Random;

public class MyModelAddonLcd extends MyModel {

    private TextureAtlas mDigitalLetters = null;
    private Array<TextureAtlas.AtlasRegion> mDigitalLettersRegions = null;
    private TextureAttribute mTexts = null;

    public MyModelAddonLcd(AssetManager assetMgr, GameProps props, GameSettings settings, Vector3 pos, Vector3 rotation) {
        super(assetMgr, props, settings, pos, rotation);
    }

    @Override
    public void Load(Array<ModelInstance> loadedInstances, Array<Model> disposedModels, Environment environment) {
        super.Load(loadedInstances, disposedModels, environment);

        mZoomAllowed = true;

        // Create digits
        mDigitalLetters = new TextureAtlas(Gdx.files.internal("addons/texts.atlas"));
        mDigitalLettersRegions = mDigitalLetters.getRegions();
        // The diffuse texture attribute of the Text material is kept so that Generate can change
        // which atlas region it shows.
        mTexts = mInstance.getMaterial("Text").get(TextureAttribute.class, TextureAttribute.Diffuse);

        mSolved = true;

        // info paper
        mPaper = new Texture(Gdx.files.internal(String.format("addons/lcd_paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        // The draw height keeps the paper's aspect ratio at 80% of the screen width. For example,
        // on a 1000 px wide screen with a 512x1024 paper, the width is 800 and the height is
        // 800*1024/512 = 1600.
        mPaperDrawHeight = (mPaperDrawWidth) * mPaper.getHeight() / mPaper.getWidth();

        Generate(mProps);

        mLoadingFinished = true;
    }

    @Override
    public void Free() {
        super.Free();
        // Disposing the atlas also frees the textures behind its regions, so the Text material's
        // texture can no longer be used after this.
        mDigitalLetters.dispose();
    }

    @Override
    public Texture GetPaper()
    {
        return mPaper;
    }

    @Override
    public String GetDescription()
    {
        return "";
    }

    @Override
    public int Action(MyInteractionMesh mesh, GameProps props) {
        // Touches never change the LCD.
        return MyModel.ACTION_IGNORE;
    }

    @Override
    public PointLight GetLED(int id) {
        return null;
    }

    @Override
    public String GetModelName() {
        return "addons/lcd.g3db";
    }

    @Override
    public void MeshTouchDown(MyInteractionMesh mesh) {

    }

    @Override
    public void MeshTouchUp(MyInteractionMesh mesh) {

    }

    @Override
    public void TransformLED(Matrix4 m) {

    }


    private void Generate(GameProps props) {


        // nextInt yields 0 up to size-1, so every region can be picked and the index is always
        // valid; an atlas with no regions would make nextInt throw. Storing the index in
        // props.mLcdMode lets code that shares these GameProps know which text is shown.
        props.mLcdMode = new Random().nextInt(mDigitalLettersRegions.size);
        TextureRegion newDigit = mDigitalLettersRegions.get(props.mLcdMode);
        mTexts.set(newDigit);
    }

    @Override
    public int Update(long currentTime, GameProps props) {
        // Returns 0 on every call because the LCD has no timed behaviour.
        return 0;
    }



}
