package com.belsalin.hsl.utils.other;

/**
 * Empty private methods only hold notes naming the project's layers; nothing calls them.
 */
public class Document {
    private void appliction() {
        //自定义application
    }
    private void mode() {
        //实体类
    }
    private void pressenter() {
        //P层接口
    }

    private void utils() {
        //工具类
    }
    private void view() {
        //V层
    }
}
