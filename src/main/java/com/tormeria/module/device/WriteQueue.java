package com.tormeria.module.device;

import com.tormeria.commponent.module.device.WriteCallback;

import java.util.LinkedList;

/**
 * 写指令队列：先进先出，队首是正在写的指令
 */
public class WriteQueue {

    private final LinkedList<WriteModel> mQueue = new LinkedList<>();

    public synchronized void add(boolean isSplit, String order, byte[] datas, WriteCallback callback) {
        WriteModel model = new WriteModel();
        model.isSplit = isSplit;
        model.order = order;
        model.datas = datas;
        model.callback = callback;
        mQueue.add(model);
    }

    public synchronized int size() {
        return mQueue.size();
    }

    /**
     * The head of the queue, the write on air; null when the queue is empty.
     */
    public synchronized WriteModel get() {
        return mQueue.peek();
    }

    /**
     * Drops the finished head and returns the next write, or null when nothing is left.
     */
    public synchronized WriteModel next() {
        mQueue.poll();
        return mQueue.peek();
    }

    public static class WriteModel {
        //指令名称
        public String order;
        //指令数据
        public byte[] datas;
        //是否分包写
        public boolean isSplit;
        public WriteCallback callback;
    }
}
