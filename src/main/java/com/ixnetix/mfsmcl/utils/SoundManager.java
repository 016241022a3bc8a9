/*
 * Plays short sound effects through one SoundPool of up to ten streams, loading two raw resources
 * at construction and mapping index 0 to the photo sound and 1 to the countdown sound. After
 * destroy releases the pool, play does nothing.
 */
package com.ixnetix.mfsmcl.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.ixnetix.mfsmcl.R;

import java.util.HashMap;

public class SoundManager {

    private Context context;
    private SoundPool soundPool;
    private HashMap<Integer,Integer> soundmap;

    public SoundManager(Context context){
        this.context = context;
        init();
    }

    private void init() {

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(10).build();

        soundmap = new HashMap<Integer,Integer>();

        // SoundPool loading is asynchronous, so a play right after construction may produce no
        // sound.
        soundmap.put(0,soundPool.load(context, R.raw.sound_of_take_photo,1));
        soundmap.put(1,soundPool.load(context,R.raw.sound_of_count_down,1));

    }

    public void destroy(){
        soundmap.clear();
        soundmap = null;
        soundPool.release();
        soundPool = null;
    }

    public void play(int sound){
        if(soundPool != null){
            if(soundmap != null && soundmap.size() > 0){
                // A sound index other than 0 or 1 gets null from the map and throws
                // NullPointerException on unboxing.
                soundPool.play(soundmap.get(sound),1,1,0,0,1);
            }
        }
    }
}
