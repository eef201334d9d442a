/*
 * Runs a charging display that fills step by step over time and returns ACTION_EXPLODE once it
 * runs past its last step, unless a touch on the Mesh_part1 mesh resets it first. Load creates
 * that interaction mesh, the capacity atlas, a beep sound and the info paper, then shows the first
 * frame. Update advances mLoadLevel through the mLoadProgress table about once a second, and
 * Action sets the level back to zero. UpdateDisplay is the one place that maps the level to an
 * atlas region.
 */
package de.dravilix.bombdisarm.modelinstances.addons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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

public class MyModelAddonLoad extends MyModel {
    private static final long UPDATE_FREQUENCY = 1000;
    private final static String[] mIntersectionMeshs = { "Mesh_part1" };
    /**
     * These are the frames shown per step, indexed by mLoadLevel: 49 entries whose values rise
     * unevenly from 0 to 15, so the atlas needs at least 16 regions. From level 0 the 49th step
     * runs past the end and explodes, which takes at least about 48 seconds.
     */
    private final static int[] mLoadProgress = {  0,1,2,1,2,1,2,3,3,2,3,4,5,4,3,4,3,4,5,6,5,6,7,6,7,8,7,8,7,8,9,10,9,10,11,10,11,10,11,12,13,12,13,14,13,12,13,14,15 };

    private TextureAtlas mLoad = null ;
    private Array<TextureAtlas.AtlasRegion> mLoadRegions = null;
    private TextureAttribute mDisplay = null;

    Sound mSoundBeep = null;

    /**
     * This is the time of the last step, on the props.mCurrentTimeMillis clock. Because it starts
     * at 0, the first Update steps as soon as the current time exceeds 1000.
     */
    private long mLastMillis = 0;
    private int mLoadLevel = 0;

    public MyModelAddonLoad(AssetManager assetMgr, GameProps props, GameSettings settings, Vector3 pos, Vector3 rotation) {
        super(assetMgr, props, settings, pos, rotation);
    }

    @Override
    public void Load(Array<ModelInstance> loadedInstances, Array<Model> disposedModels, Environment environment) {
        super.Load(loadedInstances, disposedModels, environment);
        super.CreateInteractionMeshs(mIntersectionMeshs);

        mZoomAllowed = true;

        // Create Addon
        mLoad = new TextureAtlas(Gdx.files.internal("addons/capacity.atlas"));
        mLoadRegions = mLoad.getRegions();
        mDisplay =  mInstance.getMaterial("Display").get(TextureAttribute.class, TextureAttribute.Diffuse);

        mSoundBeep = Gdx.audio.newSound(Gdx.files.internal("addons/load_bzzz.mp3"));

        mSolved = true;
        // info paper
        mPaper = new Texture(Gdx.files.internal(String.format("addons/load_paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = (mPaperDrawWidth) * mPaper.getHeight() / mPaper.getWidth();

        Generate(mProps);

        mLoadingFinished = true;
    }

    @Override
    public void Free() {
        super.Free();
        mLoad.dispose();
        mSoundBeep.dispose();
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
        // Only a touch on Mesh_part1 counts, matched against the mesh's string form without regard
        // to case.
        if (!mesh.toString().equalsIgnoreCase(mIntersectionMeshs[0])) {
            return MyModel.ACTION_IGNORE;
        }

        // Setting the level to the first entry restarts the countdown. mLastMillis is left
        // unchanged, so the next step still comes one interval after the previous step rather than
        // after the touch.
        mLoadLevel = 0;
        UpdateDisplay();
        return MyModel.ACTION_IGNORE;
    }

    @Override
    public PointLight GetLED(int id) {
        return null;
    }

    @Override
    public String GetModelName() {
        return "addons/capacity.g3db";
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

        UpdateDisplay();
    }

    private void UpdateDisplay()
    {
        // mLoadLevel must stay below mLoadProgress.length here; Update returns before calling this
        // once the level reaches the end.
        mDisplay.set(mLoadRegions.get(mLoadProgress[mLoadLevel]));
    }

    @Override
    public int Update(long currentTime, GameProps props) {
        // Uses props.mCurrentTimeMillis rather than the currentTime argument. A step needs more
        // than 1000 ms since the last one, so each call advances at most one step.
        if (props.mCurrentTimeMillis - mLastMillis > UPDATE_FREQUENCY)
        {
            mLoadLevel++;
            // Returning before the display update means the table is never read past its end.
            if (mLoadLevel >= mLoadProgress.length)
            {
                return MyModel.ACTION_EXPLODE;
            }
            // Beeps once per step while the shown frame is 10 or higher, which first happens at
            // table entry 31, and only when sound is on.
            if (mLoadProgress[mLoadLevel] >= 10 && mSettings.mSoundOn > 0)
            {
                mSoundBeep.play();
            }

            UpdateDisplay();

            // Records the step time so the next step waits a full interval.
            mLastMillis = props.mCurrentTimeMillis;
        }
        return 0;
    }

}
