/*
 * Drives a motion display that fills while the props report touch movement and drains when
 * movement stops, returning ACTION_EXPLODE once the level passes the last atlas frame. Update is a
 * two-state machine on mTouchEventRunning. In the idle state, a nonzero
 * props.mLastTouchMoveEventMillis starts the running phase; otherwise the level drops one frame
 * per second. In the running phase, the level rises one frame per 450 ms until the move time
 * returns to zero. mMotionLevel indexes the motions atlas directly through UpdateDisplay, and
 * since the touch and Action hooks do nothing, only the shared GameProps fields feed it.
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

public class MyModelAddonMotion extends MyModel {
    /**
     * Rise interval: while movement is reported, the level goes up one frame each time more than
     * 450 ms have passed.
     */
    private static final long UPDATE_FREQUENCY_LOAD = 450;
    /**
     * Fall interval: without movement, the level goes down one frame each time more than 1000 ms
     * have passed.
     */
    private static final long UPDATE_FREQUENCY_UNLOAD = 1000;

    private TextureAtlas mMotions = null ;
    private Array<TextureAtlas.AtlasRegion> mMotionsRegions = null;
    private TextureAttribute mDisplay = null;

    Sound mSoundBeep = null;

    private long mLastMillis = 0;
    private int mMotionLevel = 0;
    /**
     * True from the first Update that sees touch movement until an Update sees
     * mLastTouchMoveEventMillis back at 0.
     */
    private boolean mTouchEventRunning = false;

    public MyModelAddonMotion(AssetManager assetMgr, GameProps props, GameSettings settings, Vector3 pos, Vector3 rotation) {
        super(assetMgr, props, settings, pos, rotation);
    }

    @Override
    public void Load(Array<ModelInstance> loadedInstances, Array<Model> disposedModels, Environment environment) {
        super.Load(loadedInstances, disposedModels, environment);

        mZoomAllowed = true;

        // Create Addon
        mMotions = new TextureAtlas(Gdx.files.internal("addons/motions.atlas"));
        mMotionsRegions = mMotions.getRegions();
        mDisplay =  mInstance.getMaterial("Display").get(TextureAttribute.class, TextureAttribute.Diffuse);

        mSoundBeep = Gdx.audio.newSound(Gdx.files.internal("addons/motion_beep.mp3"));

        mSolved = true;
        // info paper
        mPaper = new Texture(Gdx.files.internal(String.format("addons/motion_paper_%1$s.png", mSettings.mLanguageSuffix)));
        mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
        mPaperDrawHeight = (mPaperDrawWidth) * mPaper.getHeight() / mPaper.getWidth();

        Generate(mProps);

        mLoadingFinished = true;
    }

    @Override
    public void Free() {
        super.Free();
        mMotions.dispose();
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
        return MyModel.ACTION_IGNORE;
    }

    @Override
    public PointLight GetLED(int id) {
        return null;
    }

    @Override
    public String GetModelName() {
        return "addons/motion.g3db";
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
        // Update keeps mMotionLevel between 0 and the region count minus one before calling this,
        // so it is always a valid region index.
        mDisplay.set(mMotionsRegions.get(mMotionLevel));
    }

    @Override
    public int Update(long currentTime, GameProps props) {

        if (mTouchEventRunning)
        {
            // A nonzero last-move time means movement is still being reported; a zero ends the
            // running phase.
            if (props.mLastTouchMoveEventMillis > 0)
            {
                if (props.mCurrentTimeMillis - mLastMillis > UPDATE_FREQUENCY_LOAD) {
                    mMotionLevel++;
                    // Reaching the region count explodes before the display is updated, so get
                    // never receives an out-of-range index. With N regions, steady movement from
                    // level 0 explodes on the Nth rise, a little over N*450 ms after it starts.
                    if (mMotionLevel >= mMotionsRegions.size) {
                        return MyModel.ACTION_EXPLODE;
                    }
                    // Beeps on each rise from level 5 upward, and only when sound is on and the
                    // sound loaded.
                    if (mMotionLevel >= 5 && mSettings.mSoundOn > 0) {
                        if (mSoundBeep != null) {
                            mSoundBeep.play();
                        }
                    }

                    UpdateDisplay();

                    mLastMillis = props.mCurrentTimeMillis;
                }
            }
            else {
                mTouchEventRunning = false;
                // Restarting the timer here makes the drain wait a full second after movement
                // stops.
                mLastMillis = props.mCurrentTimeMillis;
            }
        }
        else // No touch
        {
            if (props.mLastTouchMoveEventMillis > 0) // touch moved?
            {
                mTouchEventRunning = true;
                // Timing starts from the reported move time rather than the current time, so the
                // first rise comes once more than 450 ms have passed since that movement.
                mLastMillis = props.mLastTouchMoveEventMillis;
            }
            else if (props.mCurrentTimeMillis - mLastMillis > UPDATE_FREQUENCY_UNLOAD) // no movement
            {
                // For example, at level 3 with no movement, drops come after more than 1, 2 and 3
                // seconds, reaching 0. The clamp then keeps the level at 0 while the display is
                // refreshed each second.
                mMotionLevel--;
                if (mMotionLevel <= 0)
                {
                    mMotionLevel = 0;
                }
                UpdateDisplay();
                mLastMillis = props.mCurrentTimeMillis;
            }
        }
        return 0;
    }

}
