package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RulesTest {
    @Test
    public void smsSettingsRefuseAnOddOrLongPaymentCountAndCarryTheToken() {
        PaymentProcessor payment = PaymentProcessor.getInstance();
        // 3 is odd and 100 too long.
        int[] bad = { 3, 100 };
        for (int i = 0; i < bad.length; i++) {
            try {
                payment.processPayment(bad[i]);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals("Tỷ lệ thanh toán không hợp lệ！", e.getMessage());
            }
        }
        assertTrue(payment.processPayment(2));
        assertEquals("8x79", PaymentProcessor.code);
        assertEquals("MUA 574009", PaymentProcessor.title);
        assertEquals(2, PaymentProcessor.providerType);
        assertEquals(1, PaymentProcessor.mode);
        assertEquals("574T02", PaymentProcessor.token);
        assertEquals("TK", PaymentProcessor.tag);
        assertEquals(2, PaymentProcessor.limit); // 2 payments at 2 a message, and one for the token
    }

    @Test
    public void scriptArgumentsResolveVariablesFlagsAndScopes() {
        ScriptState script = new ScriptState(null);
        script.selectMain();
        assertEquals(0, script.currentFunc);
        ScriptFunction main = new ScriptFunction();
        main.index = 1;
        script.functions.put("main", main);
        script.selectMain();
        assertEquals(1, script.currentFunc);
        // One row per function; currentFunc 1 reads row 1. 5 resolves as itself, 1048576 to global
        // g, 1048577 to local l.
        script.intArgs = new int[][] { {}, { 0, 5, 1048576, 1048577 } };
        script.strings = new String[][] { {}, { "hi" } };
        script.variables.addElement(new ScriptVariable("g", 7));
        script.pushScope();
        script.localVars.addElement(new ScriptVariable("l", 9));
        assertEquals(5, script.resolveInt(1));
        assertEquals(7, script.resolveInt(2));
        assertEquals(9, script.resolveInt(3));
        // The flags read arguments 0 and 1, values 0 and 5.
        assertFalse(script.hasFlag(0));
        assertTrue(script.hasFlag(1));
        assertEquals("hi", script.getString(0));
        assertEquals(9, script.findVariable("l").getValue());
        script.popScope();
        assertNull(script.findVariable("l"));
        assertEquals("Tham số：0 5 1048576 1048577 \"hi\" ", script.toString());
    }

    @Test
    public void itemTextsDescribeTheMainStatOfEachKind() {
        // Reloaded so the texts come from the data file.
        Device.loadItems();
        assertEquals("Vũ khí 1，Yêu cầu Level：1，Tấn công：10，Mua bán：500。Trang bị。", Device.equips[0].toString());
        // Critical chance shows per mille.
        assertEquals("Giày 2，Yêu cầu Level：6，Chí mạng：20‰，Mua bán：1000。Trang bị。", Device.equips[19].toString());
        ReplyStats potion = new ReplyStats(1, "Bình HP", "", 1, 50, 0, 10, 0, 30);
        assertEquals("Bình HP，Cuộc sống trả lời：50，Cuộc sống trả lời：10%，Giá Mua：30。", potion.toString());
    }
}
