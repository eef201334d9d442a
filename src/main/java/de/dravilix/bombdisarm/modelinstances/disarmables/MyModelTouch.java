package de.dravilix.bombdisarm.modelinstances.disarmables;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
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

/**
 * Touch module played over five rounds. Each round shows a random title and six random button
 * words, and the correct button is the shown word that comes earliest in that title's row of
 * mWordTable. A wrong press reports an error but keeps the round count and layout.
 */
public class MyModelTouch extends MyModel {
	
	private static final int mRoundMax = 5;

	//InteractionMesh list, one per button position
	private static final String[] mIntersectionMeshs = new String[] {
		"Cube.001_part1",
		"Cube.002_part1",
		"Cube.004_part1",
		"Cube.003_part1",
		"Cube.005_part1",
		"Cube.006_part1"
	};
	
	//for each title, the button words in order of priority; the earliest shown button is the solution
	private static final int mWordTable[][] = new int [][] {
		{3,20,9,17,7,8,5,11,10,6,4,2,18,13,1,16,14,15,0,19,12},
		{11,6,18,5,13,0,19,2,9,12,4,16,17,14,7,15,10,3,20,8,1},
		{8,1,17,12,3,15,19,0,10,20,11,13,16,9,18,2,4,6,14,5,7},
		{6,11,9,15,19,7,2,18,1,12,3,13,16,5,8,4,17,14,20,10,0},
		{10,0,16,5,9,3,15,1,4,18,7,2,14,17,12,19,11,8,20,6,13},
		{20,13,4,15,5,12,18,19,3,16,7,1,11,9,0,8,2,14,17,6,10},
		{16,20,0,11,8,14,12,1,17,13,15,2,5,3,6,4,19,18,7,9,10},
		{20,16,19,13,15,5,18,7,12,3,10,11,1,0,4,17,2,9,6,8,14},
		{7,14,13,20,12,10,18,15,17,8,9,19,16,6,2,5,0,3,4,11,1},
		{11,12,8,1,10,13,20,17,5,3,4,0,2,14,15,9,6,18,19,16,7},
		{12,13,2,15,4,10,14,9,0,11,7,8,16,19,18,1,6,17,3,5,20},
		{7,6,16,9,17,11,13,5,14,3,12,1,10,4,8,15,20,19,0,2,18},
		{18,2,7,11,15,13,0,9,20,3,5,17,8,1,10,14,12,6,16,19,4},
		{13,0,17,20,9,11,2,5,16,15,6,3,8,18,12,10,1,7,14,4,19},
		{5,13,0,2,18,3,8,19,7,10,14,15,17,20,9,6,12,11,16,4,1},
		{17,6,8,19,3,12,16,1,11,5,15,10,18,9,13,20,0,4,2,14,7},
		{6,18,8,2,1,17,4,5,7,10,15,0,14,9,3,12,16,19,13,11,20},
		{0,12,9,13,1,2,4,11,6,17,19,16,20,3,14,10,5,18,8,7,15},
		{1,17,4,2,9,3,14,19,11,7,8,12,6,10,13,0,15,16,5,18,20},
		{11,0,8,4,14,1,15,13,2,7,18,10,20,5,19,6,9,16,12,17,3},
		{4,13,12,1,14,20,17,9,0,19,18,5,10,8,11,15,2,6,3,16,7}
	};
	
	//3d location of the module LED
	private static final Vector3 mLEDPosition = new Vector3(3.1f, 4.38f, 2.7f);
	
	private PointLight mLED = null;

	
	//status lamp regions, region 1 is solved
	private TextureAtlas mStatus = null; 
	private Array<AtlasRegion> mStatusRegions = null;
	
	//button words in the module
	private TextureAtlas mButtons = null;
	private Array<AtlasRegion> mButtonsRegions = null;
	
	//title words used in module, 1 every round
	private TextureAtlas mTitles = null;
	private Array<AtlasRegion> mTitlesRegions = null;
	
	//when the round changes the display texture material uvs will be remapped
	private TextureAttribute mTitleMaterial = null; //the title word for this round
	
	private TextureAttribute mButtonsMaterial[] = new TextureAttribute[] { //the button words for this round
		null, //1
		null, //2
		null, //3
		null, //4
		null, //5
		null  //6
	};
	
	private int mTitleIndex = 0;
	/**
	 * Indexed by display position; each value is the button word region shown there. Rebuilt every
	 * round.
	 */
	private int mButtonIndex[] = null;  //which button goes to which location
	private int mWordSolution = -1;  //the button word to press this round, any other is a fail
	/**
	 * Count of correct presses so far. Wrong presses do not reset it.
	 */
	private int mRound = 0;
	
	public MyModelTouch(AssetManager assetmanager, GameProps props, GameSettings settings, Vector3 location, Vector3 rotation) {
		super(assetmanager, props, settings, location, rotation);
	}

	@Override
	public void Load(Array<ModelInstance> modelinstances, Array<Model> models, Environment environment) {
		
		//this copies in values to mInstance and registers it in modelinstances
		super.Load(modelinstances, models, environment);

		//register the six buttons as interaction meshes
		super.CreateInteractionMeshs(mIntersectionMeshs);
		
		//this puzzle can be shown in the zoom board
		this.mZoomAllowed = true;
		
		//create the LED object for the model, it isn't in the g3db model
		mLED = new PointLight();
		mLED.setPosition(mLEDPosition);
		// setPosition copies the static offset, so adding the location changes only this light.
		mLED.position.add(mLocation);
		mLED.setIntensity(LED_ENERGY);
		mLED.setColor(Color.GREEN);
		
		//status indicator
		mStatus = new TextureAtlas( Gdx.files.internal("module_touch/status.atlas") ); 
		mStatusRegions = mStatus.getRegions();
		
		//button words that display on the module
		mButtons = new TextureAtlas( Gdx.files.internal("module_touch/buttons.atlas") ); 
		mButtonsRegions = mButtons.getRegions();
		
		//title word on the module
		mTitles = new TextureAtlas( Gdx.files.internal("module_touch/titles.atlas") ); 
		mTitlesRegions = mTitles.getRegions();
		
		//title word material
		mTitleMaterial = mInstance.getMaterial("Keyword").get(TextureAttribute.class, TextureAttribute.Diffuse);
		
		//six buttons, each with a word
		mButtonsMaterial[0] = mInstance.getMaterial("Button1").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonsMaterial[1] = mInstance.getMaterial("Button2").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonsMaterial[2] = mInstance.getMaterial("Button3").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonsMaterial[3] = mInstance.getMaterial("Button4").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonsMaterial[4] = mInstance.getMaterial("Button5").get(TextureAttribute.class, TextureAttribute.Diffuse);
		mButtonsMaterial[5] = mInstance.getMaterial("Button6").get(TextureAttribute.class, TextureAttribute.Diffuse);
		
		//paper texture for zoom
		mPaper = new Texture(Gdx.files.internal(String.format("module_touch/paper_%1$s.png", mSettings.mLanguageSuffix)));
		mPaper.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		//draw size for paper rendering into the zoom space
		mPaperDrawWidth = Gdx.graphics.getWidth() * 0.8f;
		mPaperDrawHeight = mPaperDrawWidth * mPaper.getHeight() / mPaper.getWidth();
        
		// Needs the title and button materials and atlases above to be loaded first.
		GenerateNextRound();
		
		//we're done with load
		mLoadingFinished = true;

	}

	@Override
	public void Free() {
		super.Free();
		mStatus.dispose();
		mButtons.dispose();
		mTitles.dispose();
	}
	
	private void GenerateNextRound() {
		
		Random rand = new Random();

		int temp = 0;
		int swapa = -1;
		
		//random title
		mTitleIndex = rand.nextInt(mTitlesRegions.size);
		
		//put the title uvs on the texture material
		mTitleMaterial.set(mTitlesRegions.get(mTitleIndex));
		
		//populate the array of positions so indexes can be swapped
		mButtonIndex = new int[mButtonsRegions.size];
		// mButtonIndex covers every button word, but only the first six entries are shown, so each
		// round shows six distinct words from the atlas.
		for (int m=0; m<mButtonsRegions.size; m=m+1) {
			mButtonIndex[m] = m;
		}
		
		//randomize positions of buttons
		for (int i=0; i<mButtonsRegions.size; i=i+1) {
			
			//pick a random spot
			swapa = rand.nextInt(mButtonsRegions.size);
			
			//swap the buttons
			temp = mButtonIndex[i];
			mButtonIndex[i] = mButtonIndex[swapa];
			mButtonIndex[swapa] = temp;
		}
		
		//find the soonest position
		mWordSolution = -1;
		// Sentinel larger than any row length, so the first shown word found in the row always
		// takes it.
		int soonestpos = 10000;
		
		// Example with title row 0 {3,20,9,17,7,8,5,...}: if the shown words are 5, 9, 12, 0, 14
		// and 1, then 9 sits at position 2 and beats 5 at position 6, so 9 is the solution.
		for (int i=0; i<mButtonsMaterial.length; i=i+1) {
			
			//get the position of the material
			swapa = mButtonIndex[i];
			
			//put the random button on this material location
			mButtonsMaterial[i].set(mButtonsRegions.get(swapa));
			
			//figure out which word this button represents
			for (int j=0; j<mWordTable[mTitleIndex].length; j=j+1) {
				
				//find the meaning of the button
				if (mWordTable[mTitleIndex][j] == swapa) {
					
					//the meaning must be sooner than any previous
					if (j < soonestpos) {
						mWordSolution = swapa;
						soonestpos = j;
					}
				}
			}
		}
        
	}
	
	@Override
	public Texture GetPaper( ) { 
		return mPaper; 
	}
	
	@Override
	public int Action(MyInteractionMesh interactionmesh, GameProps props) {

		//already solved
		if (mSolved) {
			return ACTION_IGNORE;
		}
		
		int pressedbutton = -1;  //the word index of the pressed button
		
		//check each interaction mesh name with the mesh passed in to identify the pressed button
		for (int i=0; i<mIntersectionMeshs.length; i=i+1) {
			
			// Meshes are matched by their string form against the names above, ignoring case.
			if (interactionmesh.toString().equalsIgnoreCase(mIntersectionMeshs[i])) {
				
				//the word shown at this position is compared to the solution
				pressedbutton = mButtonIndex[i];
				
				//no need to continue comparison
				break;
			}
		}
		
		//no button matched the mesh
		if (pressedbutton <= -1) {
			// No shown position matched the mesh, so the press counts as neither progress nor a
			// fail.
			return ACTION_IGNORE;
		}
		
		//button pressed is the solution button
		if (pressedbutton == mWordSolution) {
			
			//progressRound
			mRound = mRound + 1;
			
			//not all rounds solved
			if (mRound < mRoundMax) {
			
				//set up the next round
				GenerateNextRound();
			
			} else {
				
				//show the solved status
				mInstance.getMaterial("Status").get(TextureAttribute.class, TextureAttribute.Diffuse).set(mStatusRegions.get(1));
				
				//mark the end
				mSolved = true;
				
				// Returned only on the fifth correct press; later presses are ignored because
				// mSolved is now set.
				return ACTION_SOLVED; //solved
			}
			
			//so continue
			return ACTION_IGNORE;
			
		} else {
			
			//wrong button pressed
			return ACTION_ERROR; //fail
		}
	}
	
	@Override
	public PointLight GetLED(int index) { 
		// The index is ignored because this module has a single LED.
		return mLED;  //single LED for a single indicator
	}
	
	@Override
	public void TransformLED(Matrix4 transform) {
		
		//transform an LED location to the transform of the model
		mLED.setPosition(mLEDPosition);
		// Reset to the local offset before multiplying so transforms do not stack.
		mLED.position.mul(transform);
	}
	
	
	
	@Override
	public int Update(long millis, GameProps props) {

		//nothing to return
		return 0;
	}
	
	@Override
	public String GetDescription() {
		return "";
	}
	
	@Override
	public String GetModelName() { 
		return "module_touch/module_touch.g3db";
	}

	@Override
	public void MeshTouchDown(MyInteractionMesh mesh) {
		
		//nothing to do
	}
	
	@Override
	public void MeshTouchUp(MyInteractionMesh mesh) {
		
		//handled in Action
	}

}
