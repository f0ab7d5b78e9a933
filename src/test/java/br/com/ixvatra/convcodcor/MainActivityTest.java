package br.com.ixvatra.convcodcor;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void abre() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        assertEquals("000000", ((TextView) a.findViewById(R.id.txtHexa)).getText().toString());
    }
}
