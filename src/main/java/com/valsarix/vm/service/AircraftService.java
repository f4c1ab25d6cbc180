/*
 * Service for aircraft-type records built on AircraftDao. Lookups by list or primary key pass
 * straight through. add, edit and delete turn the mapper's affected-row counts into a Result
 * holding a success flag and a message string, which is passed twice to Result.result. findByName
 * wraps the name in % wildcards for a fuzzy match and rejects null or empty names.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.AircraftDao;
import com.valsarix.vm.entity.AircraftEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

/**
 * @Description: 机型表Service
 */
@Service
public class AircraftService {

    @Autowired
    private AircraftDao aircraftDao;

    public List<AircraftEntity> listAll() {
        return aircraftDao.listAll();
    }

    // 查询全部记录
    public List<AircraftEntity> getAllRecord() {
        // An Example with no criteria selects every row.
        Example example = new Example(AircraftEntity.class);
        return aircraftDao.selectByExample(example);
    }

    /**
     * 新增机型信息
     * @param data record
     * @return result
     */
    public Result<String> add(AircraftEntity data) {
        // Clearing the id makes the database assign the key. insertSelective leaves null
        // properties out of the insert.
        data.setId(null);
        boolean flag = true;
        String msg = "";
        int index = aircraftDao.insertSelective(data);
        if (index == 0) {
            flag = false;
            msg = "添加信息失败!";
        }else {
            msg = "添加信息成功!";
        }

        return Result.result(flag, msg, msg);
    }

    /**
     * 根据主键删除
     * @param ids
     * @return
     */
    public Result<String> delete(List<Integer> ids) {
        boolean flag = true;
        String msg = "";

        // Each id is deleted on its own. A miss sets flag to false, but the loop keeps going, and
        // the message gets one entry per id. For ids [3, 7] where only 7 is missing, the result
        // fails and both outcomes appear. An empty list succeeds with an empty message.
        for (Integer id : ids) {
            int index = aircraftDao.deleteByPrimaryKey(id);
            if (index == 0) {
                flag = false;
                msg = msg + "信息删除失败!"+ id +";";
            }else{
                msg = msg + "信息删除成功!"+ id +";";
            }
        }

        return Result.result(flag, msg, msg);
    }

    public Result<String> edit(AircraftEntity data) {
        boolean flag = true;
        String msg = "";
        // The existence check tells "not found" apart from an update that changed nothing.
        // updateByPrimaryKeySelective writes only non-null fields.
        AircraftEntity tmpData = aircraftDao.selectByPrimaryKey(data.getId());
        if (tmpData != null) {
            int index = aircraftDao.updateByPrimaryKeySelective(data);
            if (index == 0) {
                flag = false;
                msg = "信息修改失败";
            } else {
                msg = "信息修改成功";
            }
        } else {
            flag = false;
            msg = "信息不存在!";
        }
        return Result.result(flag, msg, msg);
    }

    /**
     * 根据机型名称模糊查询
     * @param name
     * @return
     */
    public Result<List<AircraftEntity>> findByName(String name){
        if (name == null || "".equals(name)) {
            return Result.result(false, "名称不能为空", null);
        }
        // A name of "A3" becomes the pattern "%A3%".
        List<AircraftEntity> list = aircraftDao.findByName("%" + name + "%");
        return Result.success(list);
    }

    public AircraftEntity getAircraft(Integer id) {
        return aircraftDao.selectByPrimaryKey(id);
    }

}
