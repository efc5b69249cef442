/*
 * Turns bytes into uppercase hex text, two characters per byte, and computes MD5 digests both raw
 * and as hex.
 */
package com.pritaza.msvendor.sync;

import java.security.MessageDigest;

/**
 * 十六进制工具类
 */
public class HexUtil {

        private static final String[] HEX_DIGITS = {
                "0", "1", "2", "3", "4",
                "5", "6", "7", "8", "9",
                "A", "B", "C", "D", "E",
                "F"
        };

        /**
         * 把字节数组转换为十六进制字符串
         * @param bytes 字节数组
         * @return 转换后的十六进制字符串
         */
        public static String toHexString(byte[] bytes){
                StringBuffer result = new StringBuffer();
                for (int i = 0; i < bytes.length; i++) {
                        result.append(byteToHex(bytes[i]));
                }
                return result.toString();
        }

        private static String byteToHex(byte b) {
                // Bytes are signed, so negatives are shifted into 0 to 255 before being split into
                // high and low nibble. E.g. -1 becomes 255, giving 15 and 15, so "FF"; 10 gives 0
                // and 10, so "0A".
                int n = b;
                if (n < 0)
                        n = 256 + n;
                int d1 = n / 16;
                int d2 = n % 16;
                return HEX_DIGITS[d1] + HEX_DIGITS[d2];
        }

        /**
         *   字节转换为MD5
         */
        public static byte[] md5(byte[] source) throws Exception {
        	        //获取md5实例
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                //计算字节数组的摘要
                byte[] temp = md5.digest(source);
          	return temp;
        }
        /**
         * 把字符串转换为MD5十六进制字符串
         * @param source
         * @return
         * @throws Exception
         */
        public static String md5Hex(String source) throws Exception{
                // getBytes uses the platform default charset, so non-ASCII input may hash
                // differently from Md5Util.md5Hex, which encodes as UTF-8 and prints lowercase.
                byte[] temp = md5(source.getBytes());
                return toHexString(temp);
        }

        public static void printHashDemo(String[] args) {
                try {
                        // Prints md5Hex of "2" to standard output, or the stack trace on failure.
                        String result = HexUtil.md5Hex("2");
                        System.out.println(result);
                } catch (Exception e) {
                        e.printStackTrace();
                }

        }
}
