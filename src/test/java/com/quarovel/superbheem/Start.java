/*
 * Runs the app from the launcher activity and waits for the splash to start the main list. It then
 * waits until the list has laid out rows, prints the visible text of both screens and draws the
 * main window into a PNG. Native graphics mode lets the drawn bitmap hold real rendered pixels.
 */
package com.quarovel.superbheem;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Starts the app as Android would (mvn test -Dtest=Start): the launcher activity, then the main
// list that it opens; prints what each screen shows and saves the main list to target/screen.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        ActivitySplash splash = splashDone();
        print(splash);
        ActivityMain main = (ActivityMain) next(splash);
        // This waits for child views, not just an adapter, because rows exist only after layout
        // and the screenshot needs them.
        await(() -> main.<ViewGroup>findViewById(R.id.list).getChildCount() > 0);
        print(main);

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first, printing the text of each shown TextView in tree order.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
