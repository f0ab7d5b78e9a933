/*
 * Opens the about screen from the main menu and checks its text and links. The intent the main
 * screen started is replayed into SobreActivity. The identification line joins app_name with the
 * version text. Clicking the view beside it, or the txtUtilConvCodCor text, starts an ACTION_VIEW
 * intent for a web address.
 */
package br.com.ixvatra.convcodcor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen opened from the main screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class SobreActivityTest {

    @Test
    public void mostraVersaoETextoEAbreOsLinks() {
        MainActivity main = MainActivityTest.abre(true);
        shadowOf(main).clickMenuItem(R.id.menu_sobre);
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(SobreActivity.class.getName(), it.getComponent().getClassName());
        SobreActivity sobre = Robolectric.buildActivity(SobreActivity.class, it).setup().get();

        TextView identif = (TextView) sobre.findViewById(R.id.txtIdentif);
        // The text must end in " - " with nothing after it, since the comparison is exact.
        assertEquals(sobre.getString(R.string.app_name) + " - V1.0 - ", identif.getText().toString());
        assertEquals(sobre.getString(R.string.sobre3), ((TextView) sobre.findViewById(R.id.txtSobre3)).getText().toString());

        ((ViewGroup) identif.getParent()).getChildAt(1).performClick();
        // The link view is taken as the second child of identif's parent by position, so
        // reordering that layout changes which view is clicked.
        Intent link = shadowOf(sobre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.empresa.example", link.getDataString());
        sobre.findViewById(R.id.txtUtilConvCodCor).performClick();
        assertEquals("http://www.empresa.example/utilitario-conversor-gerador-codigo-de-cor",
                shadowOf(sobre).getNextStartedActivity().getDataString());
    }
}
