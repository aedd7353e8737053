/*
 * Copies text to the system clipboard by starting this activity. The static copy call puts the
 * text into an intent extra and starts the activity. onCreate gets the clipboard service, reads
 * the extra back and passes it to start, which stores it as a plain-text clip and then finishes
 * the activity.
 */
package org.cocos2dx.cpp;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ClipBoard extends Cocos2dxActivity {
   /**
    * Set in onCreate before start reads it, so start only works after onCreate has run on this
    * activity.
    */
   private static ClipboardManager cm = null;
   public ClipBoard() {
    }
   public static void copy(String strText){
		   Log.d("clipBoard","copy");
		   Log.d("text",strText);
	    	Context context = Cocos2dxActivity.getContext();
	        Intent intent = new Intent();
	        intent.setClass(context,ClipBoard.class);
	        intent.putExtra("text", strText);
	        context.startActivity(intent);
   }
   
   protected void onCreate(Bundle savedInstanceState){
   	Log.d("clipBoard","onCreate");
   	super.onCreate(savedInstanceState);
   	cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
   	Log.d("text",getIntent().getStringExtra("text"));
   	start(getIntent().getStringExtra("text"));
   	}

   private void start(String strTxt) {
       Log.d("clipBoard","test");
       Log.d("clipBoard",strTxt);
       ClipData.Item item = new ClipData.Item(strTxt);
       String[] mimeTypes = {ClipDescription.MIMETYPE_TEXT_PLAIN};
       ClipDescription description = new ClipDescription("text_data", mimeTypes);
       ClipData clipData = new ClipData(description, item);
       cm.setPrimaryClip(clipData);
       // Finishing straight after the clip is set closes this activity at once.
       finish();
	   }
}
