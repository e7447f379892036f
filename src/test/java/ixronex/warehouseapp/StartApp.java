package ixronex.warehouseapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ixronex.warehouseapp.activity.LoginActivity;
import ixronex.warehouseapp.activity.MainActivity;

import org.junit.Test;

/**
 * The README's start command: starts the stand-in server and the app in Robolectric, shows the
 * sign-in screen, signs in as -Dsignin.user (a seeded user, anna by default) and shows the home
 * screen. Not a test: surefire runs it only when asked by name.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("signin.user", FULL_USER);
        // The default password follows the chosen user, so -Dsignin.user alone is enough for
        // either seeded user.
        String pass = System.getProperty("signin.pass", user.equals(LIMITED_USER) ? LIMITED_PASS : FULL_PASS);
        System.out.println("Stand-in server: " + serverUrl);

        LoginActivity login = launch();
        print("Sign-in screen", login);

        type(login, R.id.txtUrl, serverUrl);
        type(login, R.id.txtUsername, user);
        type(login, R.id.txtPassword, pass);
        // The text is printed only after the click has started the home screen.
        login.findViewById(R.id.btnLogin).performClick();
        MainActivity main = follow(login, MainActivity.class);
        print("Home screen of " + user, main);
    }

    private void print(String heading, Activity activity) {
        System.out.println("== " + heading + " (" + activity.getTitle() + ")");
        print(activity.findViewById(android.R.id.content));
    }

    private void print(View view) {
        // A hidden view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button are both TextViews, so they must be tested before the TextView
        // branch or they would print as plain text.
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("  [" + field.getHint() + ": " + field.getText() + "]");
        } else if (view instanceof Button) {
            System.out.println("  (" + ((Button) view).getText() + ")");
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
