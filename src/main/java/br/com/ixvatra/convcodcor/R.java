package br.com.ixvatra.convcodcor;

public final class R {

    public static final class color {
        public static int fundo_b = 2130903042;
        public static int fundo_banner = 2130903043;
        public static int fundo_br = 2130903044;
        public static int fundo_cz = 2130903045;
        public static int fundo_g = 2130903046;
        public static int fundo_pt = 2130903047;
        public static int fundo_r = 2130903048;
        public static int fundo_tela = 2130903049;

        private color() {
        }
    }

    public static final class dimen {
        public static int padding_tela = 2130968598;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ixvatra = 2131034112;
        public static int conta_gota = 2131034113;
        public static int foco = 2131034114;
        public static int foco_200x150 = 2131034115;
        public static int foco_320x240 = 2131034116;
        public static int ic_launcher = 2131034117;
        public static int ic_notificacao = 2131034118;
        public static int transp = 2131034131;

        private drawable() {
        }
    }

    public static final class id {
        public static int adView = 2131099686;
        public static int barB = 2131099688;
        public static int barG = 2131099689;
        public static int barR = 2131099690;
        public static int cmdCaptura = 2131099693;
        public static int fraB = 2131099696;
        public static int fraBordaB = 2131099697;
        public static int fraBordaG = 2131099698;
        public static int fraBordaHexa = 2131099699;
        public static int fraBordaR = 2131099700;
        public static int fraG = 2131099701;
        public static int fraHexa = 2131099702;
        public static int fraR = 2131099703;
        public static int fraRGB = 2131099704;
        public static int imgB = 2131099707;
        public static int imgG = 2131099708;
        public static int imgHexa = 2131099709;
        public static int imgR = 2131099710;
        public static int menu_conta_gota = 2131099716;
        public static int menu_copia_hexa = 2131099717;
        public static int menu_sobre = 2131099718;
        public static int surfaceView = 2131099725;
        public static int textView1 = 2131099741;
        public static int textView2 = 2131099742;
        public static int textView3 = 2131099743;
        public static int textView4 = 2131099744;
        public static int txtDecB = 2131099747;
        public static int txtDecG = 2131099748;
        public static int txtDecR = 2131099749;
        public static int txtHexa = 2131099750;
        public static int txtIdentif = 2131099751;
        public static int txtSobre1 = 2131099752;
        public static int txtSobre2 = 2131099753;
        public static int txtSobre3 = 2131099754;
        public static int txtUtilConvCodCor = 2131099755;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_captura = 2131230720;
        public static int activity_main = 2131230721;
        public static int activity_sobre = 2131230722;

        private layout() {
        }
    }

    public static final class menu {
        public static int main = 2131296256;

        private menu() {
        }
    }

    public static final class raw {
        public static int tic = 2131361792;

        private raw() {
        }
    }

    public static final class string {
        public static int ads_id_app = 2131427328;
        public static int ads_id_banner = 2131427329;
        public static int ads_id_intersticial = 2131427330;
        public static int app_id = 2131427332;
        public static int app_name = 2131427333;
        public static int b = 2131427334;
        public static int canal_notificacao = 2131427335;
        public static int cancel = 2131427336;
        public static int captura_cor = 2131427337;
        public static int capturar = 2131427338;
        public static int codcor_com_6carac = 2131427339;
        public static int codcor_com_6carac_valido = 2131427340;
        public static int codigo_copiado = 2131427341;
        public static int compartilhe = 2131427343;
        public static int confirma_saida = 2131427344;
        public static int copia_hexa = 2131427345;
        public static int erro_camera = 2131427346;
        public static int g = 2131427347;
        public static int hash = 2131427348;
        public static int liberar_permissao = 2131427349;
        public static int ok = 2131427350;
        public static int r = 2131427351;
        public static int sobre = 2131427352;
        public static int sobre1 = 2131427353;
        public static int sobre2 = 2131427354;
        public static int sobre3 = 2131427355;
        public static int txtUtilConvCodCor = 2131427357;
        public static int vazio = 2131427358;
        public static int zero_dec = 2131427359;
        public static int zero_hexa = 2131427360;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131492864;
        public static int AppTheme = 2131492865;

        private style() {
        }
    }

    private R() {
    }
}
